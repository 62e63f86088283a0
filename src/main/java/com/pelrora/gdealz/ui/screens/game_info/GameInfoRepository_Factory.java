/*
 * Builds GameInfoRepository instances for Dagger from four providers: a Context, the
 * IsThereAnyDealApi service, a FavDealsDao and a PreferenceManager. Each get() asks all four for a
 * value and passes them, in that order, to newInstance, which calls the repository's constructor.
 * The constructor is private, so create() is the only way to obtain the factory.
 */
package com.pelrora.gdealz.ui.screens.game_info;

import android.content.Context;

import com.pelrora.gdealz.db.PreferenceManager;
import com.pelrora.gdealz.db.dao.FavDealsDao;
import com.pelrora.gdealz.network.api.IsThereAnyDealApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GameInfoRepository_Factory implements Factory<GameInfoRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<IsThereAnyDealApi> apiServiceProvider;

  private final Provider<FavDealsDao> favDealsDaoProvider;

  private final Provider<PreferenceManager> perfManagerProvider;

  private GameInfoRepository_Factory(Provider<Context> contextProvider,
      Provider<IsThereAnyDealApi> apiServiceProvider, Provider<FavDealsDao> favDealsDaoProvider,
      Provider<PreferenceManager> perfManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.favDealsDaoProvider = favDealsDaoProvider;
    this.perfManagerProvider = perfManagerProvider;
  }

  @Override
  public GameInfoRepository get() {
    // Every call queries the providers again and yields a new repository, because the factory
    // keeps no instance of its own.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), favDealsDaoProvider.get(), perfManagerProvider.get());
  }

  public static GameInfoRepository_Factory create(Provider<Context> contextProvider,
      Provider<IsThereAnyDealApi> apiServiceProvider, Provider<FavDealsDao> favDealsDaoProvider,
      Provider<PreferenceManager> perfManagerProvider) {
    return new GameInfoRepository_Factory(contextProvider, apiServiceProvider, favDealsDaoProvider, perfManagerProvider);
  }

  /**
   * Lets callers construct the repository from arguments they supply, skipping the providers.
   */
  public static GameInfoRepository newInstance(Context context, IsThereAnyDealApi apiService,
      FavDealsDao favDealsDao, PreferenceManager perfManager) {
    return new GameInfoRepository(context, apiService, favDealsDao, perfManager);
  }
}
