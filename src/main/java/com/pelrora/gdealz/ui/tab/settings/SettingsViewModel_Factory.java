/*
 * Dagger's factory for SettingsViewModel: create wraps a repository provider, get asks that
 * provider each time and passes the result to newInstance, which is the only place here that calls
 * the constructor.
 */
package com.pelrora.gdealz.ui.tab.settings;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Creates a new SettingsViewModel on every get(), using whatever SettingsRepository the provider returns at
 * that moment.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory.
   */
  private SettingsViewModel_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<SettingsRepository> repositoryProvider) {
    return new SettingsViewModel_Factory(repositoryProvider);
  }

  public static SettingsViewModel newInstance(SettingsRepository repository) {
    return new SettingsViewModel(repository);
  }
}
