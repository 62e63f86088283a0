/*
 * Supplies DealLookupViewModel instances to Dagger. Each get() pulls a repository and a
 * SavedStateHandle from their providers and hands both to newInstance, which calls the view
 * model's constructor. A factory can only be obtained through create().
 */
package com.pelrora.gdealz.ui.screens.dealslookup;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DealLookupViewModel_Factory implements Factory<DealLookupViewModel> {
  private final Provider<DealLookupRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private DealLookupViewModel_Factory(Provider<DealLookupRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DealLookupViewModel get() {
    // Nothing is cached, so every call yields a new view model built from whatever the two
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DealLookupViewModel_Factory create(
      Provider<DealLookupRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DealLookupViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static DealLookupViewModel newInstance(DealLookupRepository repository,
      SavedStateHandle savedStateHandle) {
    return new DealLookupViewModel(repository, savedStateHandle);
  }
}
