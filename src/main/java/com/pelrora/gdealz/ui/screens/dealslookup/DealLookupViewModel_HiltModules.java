/*
 * Registers DealLookupViewModel under its class key in two Dagger map multibindings. KeyModule
 * maps that key to true, and BindsModule maps it to the view model itself, typed as ViewModel.
 */
package com.pelrora.gdealz.ui.screens.dealslookup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DealLookupViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private DealLookupViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DealLookupViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DealLookupViewModel.class)
    public abstract ViewModel binds(DealLookupViewModel vm);
  }
}
