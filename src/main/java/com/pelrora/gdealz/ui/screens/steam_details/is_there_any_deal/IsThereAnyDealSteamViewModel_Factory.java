/*
 * Supplies IsThereAnyDealSteamViewModel objects to Dagger from providers for a
 * SteamDetailsRepository, a GameInfoRepository and a SavedStateHandle. create() stores the
 * providers once, and each get() resolves all three and hands them to newInstance(), which calls
 * the constructor. The SteamDetailsRepository type is the same one built by
 * SteamDetailsRepository_Factory, so both Steam detail view models can draw on it.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal;

import androidx.lifecycle.SavedStateHandle;

import com.pelrora.gdealz.ui.screens.game_info.GameInfoRepository;
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsThereAnyDealSteamViewModel_Factory implements Factory<IsThereAnyDealSteamViewModel> {
  private final Provider<SteamDetailsRepository> steamDetailsRepositoryProvider;

  private final Provider<GameInfoRepository> gameInfoRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private IsThereAnyDealSteamViewModel_Factory(
      Provider<SteamDetailsRepository> steamDetailsRepositoryProvider,
      Provider<GameInfoRepository> gameInfoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.steamDetailsRepositoryProvider = steamDetailsRepositoryProvider;
    this.gameInfoRepositoryProvider = gameInfoRepositoryProvider;
    // All three providers are kept unresolved until get(), so nothing is built when the factory is
    // created.
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IsThereAnyDealSteamViewModel get() {
    // Resolves the Steam repository, then the game-info repository, then the saved state, and
    // returns a new view model on every call.
    return newInstance(steamDetailsRepositoryProvider.get(), gameInfoRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static IsThereAnyDealSteamViewModel_Factory create(
      Provider<SteamDetailsRepository> steamDetailsRepositoryProvider,
      Provider<GameInfoRepository> gameInfoRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IsThereAnyDealSteamViewModel_Factory(steamDetailsRepositoryProvider, gameInfoRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Direct constructor path for callers that already hold the three dependencies; the order must
   * match the constructor.
   */
  public static IsThereAnyDealSteamViewModel newInstance(
      SteamDetailsRepository steamDetailsRepository, GameInfoRepository gameInfoRepository,
      SavedStateHandle savedStateHandle) {
    return new IsThereAnyDealSteamViewModel(steamDetailsRepository, gameInfoRepository, savedStateHandle);
  }
}
