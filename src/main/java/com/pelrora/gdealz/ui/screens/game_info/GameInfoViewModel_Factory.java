/*
 * Supplies GameInfoViewModel instances to Dagger. Each get() pulls a repository and a
 * SavedStateHandle from their providers and passes them to newInstance, which calls the view
 * model's constructor. The factory is only reachable through create().
 */
package com.pelrora.gdealz.ui.screens.game_info;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameInfoViewModel_Factory implements Factory<GameInfoViewModel> {
  private final Provider<GameInfoRepository> repositoryProvider;

  private final Provider<SavedStateHandle> saveStateHandleProvider;

  private GameInfoViewModel_Factory(Provider<GameInfoRepository> repositoryProvider,
      Provider<SavedStateHandle> saveStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.saveStateHandleProvider = saveStateHandleProvider;
  }

  @Override
  public GameInfoViewModel get() {
    // Nothing is cached, so each call produces a new view model from the providers' current
    // values.
    return newInstance(repositoryProvider.get(), saveStateHandleProvider.get());
  }

  public static GameInfoViewModel_Factory create(Provider<GameInfoRepository> repositoryProvider,
      Provider<SavedStateHandle> saveStateHandleProvider) {
    return new GameInfoViewModel_Factory(repositoryProvider, saveStateHandleProvider);
  }

  public static GameInfoViewModel newInstance(GameInfoRepository repository,
      SavedStateHandle saveStateHandle) {
    return new GameInfoViewModel(repository, saveStateHandle);
  }
}
