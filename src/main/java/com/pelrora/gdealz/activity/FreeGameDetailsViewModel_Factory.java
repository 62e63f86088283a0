/*
 * Builds FreeGameDetailsViewModel instances for Dagger from the GiveawaysDao provider given to
 * create. get pulls a DAO from that provider and passes it to newInstance, which calls the
 * one-argument constructor. Callers that already hold a DAO can use newInstance alone.
 */
package com.pelrora.gdealz.activity;

import com.pelrora.gdealz.db.dao.GiveawaysDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeGameDetailsViewModel_Factory implements Factory<FreeGameDetailsViewModel> {
  private final Provider<GiveawaysDao> giveawaysDaoProvider;

  private FreeGameDetailsViewModel_Factory(Provider<GiveawaysDao> giveawaysDaoProvider) {
    this.giveawaysDaoProvider = giveawaysDaoProvider;
  }

  @Override
  public FreeGameDetailsViewModel get() {
    // A new view model is constructed on every call, because this factory caches nothing.
    return newInstance(giveawaysDaoProvider.get());
  }

  public static FreeGameDetailsViewModel_Factory create(
      Provider<GiveawaysDao> giveawaysDaoProvider) {
    return new FreeGameDetailsViewModel_Factory(giveawaysDaoProvider);
  }

  public static FreeGameDetailsViewModel newInstance(GiveawaysDao giveawaysDao) {
    return new FreeGameDetailsViewModel(giveawaysDao);
  }
}
