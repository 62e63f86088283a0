/*
 * Supplies SteamDetailsRepository objects to Dagger from four providers: the Steam API, a Gson
 * instance, the store DAO and an Android Context. create() captures the providers once, and each
 * get() resolves all four and forwards them, in constructor order, to newInstance().
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark;

import android.content.Context;

import com.google.gson.Gson;
import com.pelrora.gdealz.db.dao.StoreDao;
import com.pelrora.gdealz.network.api.SteamApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SteamDetailsRepository_Factory implements Factory<SteamDetailsRepository> {
  private final Provider<SteamApi> steamApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<StoreDao> storeDaoProvider;

  private final Provider<Context> contextProvider;

  private SteamDetailsRepository_Factory(Provider<SteamApi> steamApiProvider,
      Provider<Gson> gsonProvider, Provider<StoreDao> storeDaoProvider,
      Provider<Context> contextProvider) {
    this.steamApiProvider = steamApiProvider;
    this.gsonProvider = gsonProvider;
    this.storeDaoProvider = storeDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SteamDetailsRepository get() {
    // Providers are resolved left to right, so the Steam API is obtained first and the Context
    // last; a new repository is built on every call.
    return newInstance(steamApiProvider.get(), gsonProvider.get(), storeDaoProvider.get(), contextProvider.get());
  }

  public static SteamDetailsRepository_Factory create(Provider<SteamApi> steamApiProvider,
      Provider<Gson> gsonProvider, Provider<StoreDao> storeDaoProvider,
      Provider<Context> contextProvider) {
    return new SteamDetailsRepository_Factory(steamApiProvider, gsonProvider, storeDaoProvider, contextProvider);
  }

  /**
   * Direct construction path that bypasses the providers, for callers that already hold all four
   * values.
   */
  public static SteamDetailsRepository newInstance(SteamApi steamApi, Gson gson, StoreDao storeDao,
      Context context) {
    return new SteamDetailsRepository(steamApi, gson, storeDao, context);
  }
}
