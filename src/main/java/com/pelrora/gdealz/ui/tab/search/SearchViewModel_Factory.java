/*
 * Dagger factory that builds SearchViewModel from a provider of SearchRepository. Instances come
 * from create(), since the constructor is private. newInstance builds a view model directly from a
 * repository without a provider.
 */
package com.pelrora.gdealz.ui.tab.search;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new SearchViewModel on every get(), using whatever SearchRepository the provider returns at
 * that moment.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchRepository> repositoryProvider;

  private SearchViewModel_Factory(Provider<SearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<SearchRepository> repositoryProvider) {
    return new SearchViewModel_Factory(repositoryProvider);
  }

  /**
   * Static, so the view model can be built without a factory instance.
   */
  public static SearchViewModel newInstance(SearchRepository repository) {
    return new SearchViewModel(repository);
  }
}
