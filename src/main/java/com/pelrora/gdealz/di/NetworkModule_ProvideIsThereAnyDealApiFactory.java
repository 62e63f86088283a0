/*
 * Supplies the IsThereAnyDealApi by passing an OkHttpClient to
 * NetworkModule.INSTANCE.provideIsThereAnyDealApi. get takes the client from the provider given to
 * create on every call. The static method serves callers that already hold a client.
 */
package com.pelrora.gdealz.di;

import com.pelrora.gdealz.network.api.IsThereAnyDealApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideIsThereAnyDealApiFactory implements Factory<IsThereAnyDealApi> {
  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideIsThereAnyDealApiFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public IsThereAnyDealApi get() {
    // The factory keeps no instance, so each call repeats the module call with whatever client the
    // provider returns.
    return provideIsThereAnyDealApi(clientProvider.get());
  }

  public static NetworkModule_ProvideIsThereAnyDealApiFactory create(
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideIsThereAnyDealApiFactory(clientProvider);
  }

  public static IsThereAnyDealApi provideIsThereAnyDealApi(OkHttpClient client) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of handing null on.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIsThereAnyDealApi(client));
  }
}
