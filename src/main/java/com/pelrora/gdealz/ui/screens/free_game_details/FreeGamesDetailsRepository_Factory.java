/*
 * Builds FreeGamesDetailsRepository instances for Dagger from a single GiveawaysDao provider. Each
 * get() asks the provider for a DAO and forwards it to newInstance, which invokes the constructor.
 */
package com.pelrora.gdealz.ui.screens.free_game_details;

import com.pelrora.gdealz.db.dao.GiveawaysDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeGamesDetailsRepository_Factory implements Factory<FreeGamesDetailsRepository> {
  private final Provider<GiveawaysDao> giveawaysDaoProvider;

  private FreeGamesDetailsRepository_Factory(Provider<GiveawaysDao> giveawaysDaoProvider) {
    this.giveawaysDaoProvider = giveawaysDaoProvider;
  }

  @Override
  public FreeGamesDetailsRepository get() {
    return newInstance(giveawaysDaoProvider.get());
  }

  public static FreeGamesDetailsRepository_Factory create(
      Provider<GiveawaysDao> giveawaysDaoProvider) {
    return new FreeGamesDetailsRepository_Factory(giveawaysDaoProvider);
  }

  /**
   * Static entry point that builds the repository from a DAO the caller supplies directly.
   */
  public static FreeGamesDetailsRepository newInstance(GiveawaysDao giveawaysDao) {
    return new FreeGamesDetailsRepository(giveawaysDao);
  }
}
