/*
 * Builds FreeDealsRepository instances from three providers: the GamePower API, the giveaways DAO
 * and an Android Context. create() captures them, and get() resolves all three in that order on
 * every call. newInstance() hands the values to the repository constructor, so the argument order
 * here must match that constructor.
 */
package com.pelrora.gdealz.ui.tab.free;

import android.content.Context;

import com.pelrora.gdealz.db.dao.GiveawaysDao;
import com.pelrora.gdealz.network.api.GamePowerApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeDealsRepository_Factory implements Factory<FreeDealsRepository> {
  private final Provider<GamePowerApi> apiProvider;

  private final Provider<GiveawaysDao> giveawaysDaoProvider;

  private final Provider<Context> contextProvider;

  private FreeDealsRepository_Factory(Provider<GamePowerApi> apiProvider,
      Provider<GiveawaysDao> giveawaysDaoProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.giveawaysDaoProvider = giveawaysDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FreeDealsRepository get() {
    // Nothing is cached, so each call yields a new repository built from whatever the providers
    // return at that moment.
    return newInstance(apiProvider.get(), giveawaysDaoProvider.get(), contextProvider.get());
  }

  public static FreeDealsRepository_Factory create(Provider<GamePowerApi> apiProvider,
      Provider<GiveawaysDao> giveawaysDaoProvider, Provider<Context> contextProvider) {
    return new FreeDealsRepository_Factory(apiProvider, giveawaysDaoProvider, contextProvider);
  }

  public static FreeDealsRepository newInstance(GamePowerApi api, GiveawaysDao giveawaysDao,
      Context context) {
    return new FreeDealsRepository(api, giveawaysDao, context);
  }
}
