/*
 * Builds FavRepository instances from two providers, one for the favourites DAO and one for the
 * preference manager. create() stores them, get() resolves both in that order on every call, and
 * newInstance() passes the resolved values to the repository constructor.
 */
package com.pelrora.gdealz.ui.tab.fav;

import com.pelrora.gdealz.db.PreferenceManager;
import com.pelrora.gdealz.db.dao.FavDealsDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavRepository_Factory implements Factory<FavRepository> {
  private final Provider<FavDealsDao> favDbProvider;

  private final Provider<PreferenceManager> prefManagerProvider;

  private FavRepository_Factory(Provider<FavDealsDao> favDbProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    this.favDbProvider = favDbProvider;
    this.prefManagerProvider = prefManagerProvider;
  }

  @Override
  public FavRepository get() {
    // No repository is cached, so repeated get() calls each construct a new one.
    return newInstance(favDbProvider.get(), prefManagerProvider.get());
  }

  public static FavRepository_Factory create(Provider<FavDealsDao> favDbProvider,
      Provider<PreferenceManager> prefManagerProvider) {
    return new FavRepository_Factory(favDbProvider, prefManagerProvider);
  }

  public static FavRepository newInstance(FavDealsDao favDb, PreferenceManager prefManager) {
    return new FavRepository(favDb, prefManager);
  }
}
