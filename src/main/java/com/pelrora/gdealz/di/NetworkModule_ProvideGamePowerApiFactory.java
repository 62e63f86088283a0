/*
 * Supplies the GamePowerApi by passing an OkHttpClient to
 * NetworkModule.INSTANCE.provideGamePowerApi. get takes the client from the stored provider on
 * each call. The static method lets callers that already hold a client skip the provider.
 */
package com.pelrora.gdealz.di;

import com.pelrora.gdealz.network.api.GamePowerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideGamePowerApiFactory implements Factory<GamePowerApi> {
  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideGamePowerApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public GamePowerApi get() {
    return provideGamePowerApi(clientProvider.get());
  }

  public static NetworkModule_ProvideGamePowerApiFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideGamePowerApiFactory(clientProvider);
  }

  public static GamePowerApi provideGamePowerApi(OkHttpClient client) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGamePowerApi(client));
  }
}
