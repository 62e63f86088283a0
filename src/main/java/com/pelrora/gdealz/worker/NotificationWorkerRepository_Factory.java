/*
 * Supplies NotificationWorkerRepository instances from providers for the giveaways DAO, the
 * GamePower API and a Context. get resolves each one and passes them to newInstance, which calls
 * the constructor in that same order.
 */
package com.pelrora.gdealz.worker;

import android.content.Context;

import com.pelrora.gdealz.db.dao.GiveawaysDao;
import com.pelrora.gdealz.network.api.GamePowerApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NotificationWorkerRepository_Factory implements Factory<NotificationWorkerRepository> {
  private final Provider<GiveawaysDao> giveawaysDaoProvider;

  private final Provider<GamePowerApi> gamePowerApiProvider;

  private final Provider<Context> contextProvider;

  private NotificationWorkerRepository_Factory(Provider<GiveawaysDao> giveawaysDaoProvider,
      Provider<GamePowerApi> gamePowerApiProvider, Provider<Context> contextProvider) {
    this.giveawaysDaoProvider = giveawaysDaoProvider;
    this.gamePowerApiProvider = gamePowerApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationWorkerRepository get() {
    // Nothing is cached here, so each get yields a separate repository, and
    // MyWorkerFactory_Factory and NotificationWorker_Factory each receive whichever one their
    // provider returns.
    return newInstance(giveawaysDaoProvider.get(), gamePowerApiProvider.get(), contextProvider.get());
  }

  public static NotificationWorkerRepository_Factory create(
      Provider<GiveawaysDao> giveawaysDaoProvider, Provider<GamePowerApi> gamePowerApiProvider,
      Provider<Context> contextProvider) {
    return new NotificationWorkerRepository_Factory(giveawaysDaoProvider, gamePowerApiProvider, contextProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the repository without
   * providers.
   */
  public static NotificationWorkerRepository newInstance(GiveawaysDao giveawaysDao,
      GamePowerApi gamePowerApi, Context context) {
    return new NotificationWorkerRepository(giveawaysDao, gamePowerApi, context);
  }
}
