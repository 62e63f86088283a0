/*
 * Supplies FreeGameDetailsViewModel instances to Dagger. Each get() pulls a repository, a Gson
 * instance and a SavedStateHandle from their providers. It passes them, in that order, to
 * newInstance, which calls the view model's constructor. The constructor is private, so the
 * factory can only be built through create().
 */
package com.pelrora.gdealz.ui.screens.free_game_details;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeGameDetailsViewModel_Factory implements Factory<FreeGameDetailsViewModel> {
  private final Provider<FreeGamesDetailsRepository> repositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> saveStateHandleProvider;

  private FreeGameDetailsViewModel_Factory(Provider<FreeGamesDetailsRepository> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<SavedStateHandle> saveStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public FreeGameDetailsViewModel get() {
    // A fresh view model is built on every call. Any sharing of the Gson or repository instances
    // comes from how their providers are scoped.
    return newInstance(repositoryProvider.get(), gsonProvider.get(), saveStateHandleProvider.get());
  }

  public static FreeGameDetailsViewModel_Factory create(
      Provider<FreeGamesDetailsRepository> repositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new FreeGameDetailsViewModel_Factory(repositoryProvider, gsonProvider, saveStateHandleProvider);
  }

  public static FreeGameDetailsViewModel newInstance(FreeGamesDetailsRepository repository,
      Gson gson, SavedStateHandle saveStateHandle) {
    return new FreeGameDetailsViewModel(repository, gson, saveStateHandle);
  }
}
