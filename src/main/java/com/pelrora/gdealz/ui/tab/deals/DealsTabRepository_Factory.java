/*
 * Builds DealsTabRepository instances for dependency injection. It holds one Provider per
 * constructor argument and pulls a value from each whenever get() is called. create() wraps the
 * five providers into a factory. get() resolves them in a fixed order (CheapShark API,
 * IsThereAnyDeal API, store DAO, preference manager, context), and newInstance() passes those
 * values straight to the repository constructor. The factory keeps no state beyond the providers,
 * so whether dependencies are shared depends only on what each provider returns.
 */
package com.pelrora.gdealz.ui.tab.deals;

import android.content.Context;

import com.pelrora.gdealz.db.PreferenceManager;
import com.pelrora.gdealz.db.dao.StoreDao;
import com.pelrora.gdealz.network.api.CheapSharkApi;
import com.pelrora.gdealz.network.api.IsThereAnyDealApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DealsTabRepository_Factory implements Factory<DealsTabRepository> {
  private final Provider<CheapSharkApi> apiProvider;

  private final Provider<IsThereAnyDealApi> isThereAnyDealApiProvider;

  private final Provider<StoreDao> storeDbProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Context> contextProvider;

  private DealsTabRepository_Factory(Provider<CheapSharkApi> apiProvider,
      Provider<IsThereAnyDealApi> isThereAnyDealApiProvider,
      Provider<StoreDao> storeDbProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.isThereAnyDealApiProvider = isThereAnyDealApiProvider;
    this.storeDbProvider = storeDbProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DealsTabRepository get() {
    // Nothing is cached here, so each call constructs a new repository from whatever the providers
    // return at that moment. The argument order must match the repository constructor.
    return newInstance(apiProvider.get(), isThereAnyDealApiProvider.get(), storeDbProvider.get(), preferenceManagerProvider.get(), contextProvider.get());
  }

  public static DealsTabRepository_Factory create(Provider<CheapSharkApi> apiProvider,
      Provider<IsThereAnyDealApi> isThereAnyDealApiProvider,
      Provider<StoreDao> storeDbProvider, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<Context> contextProvider) {
    return new DealsTabRepository_Factory(apiProvider, isThereAnyDealApiProvider, storeDbProvider, preferenceManagerProvider, contextProvider);
  }

  public static DealsTabRepository newInstance(CheapSharkApi api, IsThereAnyDealApi isThereAnyDealApi,
      StoreDao storeDb, PreferenceManager preferenceManager, Context context) {
    return new DealsTabRepository(api, isThereAnyDealApi, storeDb, preferenceManager, context);
  }
}
