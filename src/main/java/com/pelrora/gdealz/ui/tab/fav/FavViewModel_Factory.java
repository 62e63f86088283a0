/*
 * Creates FavViewModel objects by resolving the single FavRepository provider on each get() and
 * passing the result to newInstance(), which calls the constructor. create() only wraps the
 * provider in a new factory.
 */
package com.pelrora.gdealz.ui.tab.fav;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FavViewModel_Factory implements Factory<FavViewModel> {
  private final Provider<FavRepository> repositoryProvider;

  private FavViewModel_Factory(Provider<FavRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FavViewModel_Factory create(Provider<FavRepository> repositoryProvider) {
    return new FavViewModel_Factory(repositoryProvider);
  }

  public static FavViewModel newInstance(FavRepository repository) {
    return new FavViewModel(repository);
  }
}
