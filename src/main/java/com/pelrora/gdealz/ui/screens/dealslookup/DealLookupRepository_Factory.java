/*
 * Builds DealLookupRepository instances for Dagger. The factory holds one Provider for each
 * constructor dependency. Each get() asks every provider for a value and passes the four results
 * to newInstance, which calls the constructor, in the order api, store DAO, favourites DAO,
 * context. The constructor is private, so create() is the only way to obtain a factory.
 */
package com.pelrora.gdealz.ui.screens.dealslookup;

import android.content.Context;

import com.pelrora.gdealz.db.dao.FavDealsDao;
import com.pelrora.gdealz.db.dao.StoreDao;
import com.pelrora.gdealz.network.api.CheapSharkApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DealLookupRepository_Factory implements Factory<DealLookupRepository> {
  private final Provider<CheapSharkApi> apiProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<FavDealsDao> favDealsDaoProvider;

  private final Provider<Context> contextProvider;

  private DealLookupRepository_Factory(Provider<CheapSharkApi> apiProvider,
      Provider<StoreDao> storeDaoProvider, Provider<FavDealsDao> favDealsDaoProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.storeDaoProvider = storeDaoProvider;
    this.favDealsDaoProvider = favDealsDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DealLookupRepository get() {
    // The providers are queried again on every call and no repository is cached here, so any
    // sharing of instances comes from how the providers themselves are scoped.
    return newInstance(apiProvider.get(), storeDaoProvider.get(), favDealsDaoProvider.get(), contextProvider.get());
  }

  public static DealLookupRepository_Factory create(Provider<CheapSharkApi> apiProvider,
      Provider<StoreDao> storeDaoProvider, Provider<FavDealsDao> favDealsDaoProvider,
      Provider<Context> contextProvider) {
    return new DealLookupRepository_Factory(apiProvider, storeDaoProvider, favDealsDaoProvider, contextProvider);
  }

  /**
   * Static, so a caller can build the repository directly from arguments it already holds, without
   * going through any provider.
   */
  public static DealLookupRepository newInstance(CheapSharkApi api, StoreDao storeDao,
      FavDealsDao favDealsDao, Context context) {
    return new DealLookupRepository(api, storeDao, favDealsDao, context);
  }
}
