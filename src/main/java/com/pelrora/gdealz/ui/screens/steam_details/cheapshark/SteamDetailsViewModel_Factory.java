/*
 * Supplies SteamDetailsViewModel objects to Dagger from providers for a SteamDetailsRepository, a
 * DealLookupRepository and a SavedStateHandle. create() keeps the providers, and each get()
 * resolves all three and passes them to newInstance(), which calls the constructor.
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark;

import androidx.lifecycle.SavedStateHandle;

import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SteamDetailsViewModel_Factory implements Factory<SteamDetailsViewModel> {
  private final Provider<SteamDetailsRepository> repositoryProvider;

  private final Provider<DealLookupRepository> dealsLookupRepositoryProvider;

  /**
   * The saved state arrives through a provider like the repositories, so the factory itself holds
   * no screen state between calls.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private SteamDetailsViewModel_Factory(Provider<SteamDetailsRepository> repositoryProvider,
      Provider<DealLookupRepository> dealsLookupRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dealsLookupRepositoryProvider = dealsLookupRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SteamDetailsViewModel get() {
    // Resolves the three providers in argument order and builds a new view model on every call.
    return newInstance(repositoryProvider.get(), dealsLookupRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SteamDetailsViewModel_Factory create(
      Provider<SteamDetailsRepository> repositoryProvider,
      Provider<DealLookupRepository> dealsLookupRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SteamDetailsViewModel_Factory(repositoryProvider, dealsLookupRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Argument order matches the constructor: repository, deal-lookup repository, then saved state.
   */
  public static SteamDetailsViewModel newInstance(SteamDetailsRepository repository,
      DealLookupRepository dealsLookupRepository, SavedStateHandle savedStateHandle) {
    return new SteamDetailsViewModel(repository, dealsLookupRepository, savedStateHandle);
  }
}
