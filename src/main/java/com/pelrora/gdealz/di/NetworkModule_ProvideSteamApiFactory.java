/*
 * Supplies the SteamApi by passing an OkHttpClient to NetworkModule.INSTANCE.provideSteamApi.
 * create stores the client provider. get queries it on each call and routes the module's result
 * through Dagger's null check.
 */
package com.pelrora.gdealz.di;

import com.pelrora.gdealz.network.api.SteamApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSteamApiFactory implements Factory<SteamApi> {
  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideSteamApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public SteamApi get() {
    return provideSteamApi(clientProvider.get());
  }

  public static NetworkModule_ProvideSteamApiFactory create(Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideSteamApiFactory(clientProvider);
  }

  public static SteamApi provideSteamApi(OkHttpClient client) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException
    // immediately rather than letting null reach injected code.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSteamApi(client));
  }
}
