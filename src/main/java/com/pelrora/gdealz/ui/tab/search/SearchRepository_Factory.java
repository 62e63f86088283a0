/*
 * Supplies SearchRepository instances to dependency injection. create wraps three providers, and
 * each get resolves them and hands the values to newInstance, which calls the repository
 * constructor; nothing is cached here.
 */
package com.pelrora.gdealz.ui.tab.search;

import android.content.Context;

import com.pelrora.gdealz.network.api.CheapSharkApi;
import com.pelrora.gdealz.network.api.IsThereAnyDealApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<CheapSharkApi> apiProvider;

  private final Provider<IsThereAnyDealApi> isThereAnyDealApiProvider;

  private final Provider<Context> contextProvider;

  private SearchRepository_Factory(Provider<CheapSharkApi> apiProvider,
      Provider<IsThereAnyDealApi> isThereAnyDealApiProvider, Provider<Context> contextProvider) {
    this.apiProvider = apiProvider;
    this.isThereAnyDealApiProvider = isThereAnyDealApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRepository get() {
    // Each call resolves all three providers again and builds a new repository, unless the caller
    // scopes or caches this factory.
    return newInstance(apiProvider.get(), isThereAnyDealApiProvider.get(), contextProvider.get());
  }

  public static SearchRepository_Factory create(Provider<CheapSharkApi> apiProvider,
      Provider<IsThereAnyDealApi> isThereAnyDealApiProvider, Provider<Context> contextProvider) {
    return new SearchRepository_Factory(apiProvider, isThereAnyDealApiProvider, contextProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build a repository directly,
   * without providers; the argument order matches the constructor.
   */
  public static SearchRepository newInstance(CheapSharkApi api, IsThereAnyDealApi isThereAnyDealApi,
      Context context) {
    return new SearchRepository(api, isThereAnyDealApi, context);
  }
}
