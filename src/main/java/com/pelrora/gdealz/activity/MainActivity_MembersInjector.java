/*
 * Fills MainActivity's preferenceManager field through Dagger's MembersInjector contract. create
 * stores a PreferenceManager provider. injectMembers fetches one instance per call and delegates
 * to the static injectPreferenceManager, which can also be called directly.
 */
package com.pelrora.gdealz.activity;

import com.pelrora.gdealz.db.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private MainActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new MainActivity_MembersInjector(preferenceManagerProvider);
  }

  public static void injectPreferenceManager(MainActivity instance,
      PreferenceManager preferenceManager) {
    // This is a direct field assignment that needs package-visible access to the field. It
    // replaces any value already set.
    instance.preferenceManager = preferenceManager;
  }
}
