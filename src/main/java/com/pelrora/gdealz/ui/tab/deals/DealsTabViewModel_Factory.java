/*
 * Supplies DealsTabViewModel objects. create() captures a provider for the deals repository and
 * one for Gson. Each get() resolves both and hands them to newInstance(), which calls the
 * view-model constructor directly.
 */
package com.pelrora.gdealz.ui.tab.deals;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DealsTabViewModel_Factory implements Factory<DealsTabViewModel> {
  private final Provider<DealsTabRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private DealsTabViewModel_Factory(Provider<DealsTabRepository> repositoryProvider,
      Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DealsTabViewModel get() {
    return newInstance(repositoryProvider.get(), gsonProvider.get());
  }

  public static DealsTabViewModel_Factory create(
      Provider<DealsTabRepository> repositoryProvider, Provider<Gson> gsonProvider) {
    return new DealsTabViewModel_Factory(repositoryProvider, gsonProvider);
  }

  /**
   * Takes already resolved values rather than providers, so a view model can be built without a
   * factory instance.
   */
  public static DealsTabViewModel newInstance(DealsTabRepository repository, Gson gson) {
    return new DealsTabViewModel(repository, gson);
  }
}
