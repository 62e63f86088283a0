/*
 * Creates PreferenceManager objects from a Context and a Gson, each taken from its own provider.
 * create only stores the two providers and builds nothing. get reads both providers on each call
 * and passes the pair to newInstance, which calls the two-argument constructor.
 */
package com.pelrora.gdealz.db;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private PreferenceManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceManager get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the Gson
    // provider on every call.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PreferenceManager_Factory(contextProvider, gsonProvider);
  }

  public static PreferenceManager newInstance(Context context, Gson gson) {
    return new PreferenceManager(context, gson);
  }
}
