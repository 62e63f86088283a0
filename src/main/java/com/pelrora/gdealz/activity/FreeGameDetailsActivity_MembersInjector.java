/*
 * Fills the preferenceManager field of a FreeGameDetailsActivity through Dagger's MembersInjector
 * contract. create wraps a PreferenceManager provider. Each injectMembers call asks that provider
 * for an instance and hands it to the static injectPreferenceManager, which callers that already
 * hold a PreferenceManager can also call directly.
 */
package com.pelrora.gdealz.activity;

import com.pelrora.gdealz.db.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FreeGameDetailsActivity_MembersInjector implements MembersInjector<FreeGameDetailsActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private FreeGameDetailsActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(FreeGameDetailsActivity instance) {
    // The provider is queried on every call, so whether activities share one PreferenceManager
    // depends on the provider passed to create.
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<FreeGameDetailsActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new FreeGameDetailsActivity_MembersInjector(preferenceManagerProvider);
  }

  public static void injectPreferenceManager(FreeGameDetailsActivity instance,
      PreferenceManager preferenceManager) {
    // This is a plain field write, so the field must be visible in this package and not private.
    // Any earlier value is replaced.
    instance.preferenceManager = preferenceManager;
  }
}
