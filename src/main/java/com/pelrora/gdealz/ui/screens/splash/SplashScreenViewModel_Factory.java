/*
 * Supplies SplashScreenViewModel objects to Dagger from two providers, one for the store DAO and
 * one for the CheapShark API. create() captures the providers once, and each get() resolves both
 * and passes them to newInstance(), which calls the constructor directly.
 */
package com.pelrora.gdealz.ui.screens.splash;

import com.pelrora.gdealz.db.dao.StoreDao;
import com.pelrora.gdealz.network.api.CheapSharkApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<CheapSharkApi> apiInterfaceProvider;

  private SplashScreenViewModel_Factory(Provider<StoreDao> storeDaoProvider,
      Provider<CheapSharkApi> apiInterfaceProvider) {
    this.storeDaoProvider = storeDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // Builds a new view model on every call; whether the DAO and API are shared depends on how
    // their providers are scoped.
    return newInstance(storeDaoProvider.get(), apiInterfaceProvider.get());
  }

  public static SplashScreenViewModel_Factory create(Provider<StoreDao> storeDaoProvider,
      Provider<CheapSharkApi> apiInterfaceProvider) {
    return new SplashScreenViewModel_Factory(storeDaoProvider, apiInterfaceProvider);
  }

  public static SplashScreenViewModel newInstance(StoreDao storeDao, CheapSharkApi apiInterface) {
    return new SplashScreenViewModel(storeDao, apiInterface);
  }
}
