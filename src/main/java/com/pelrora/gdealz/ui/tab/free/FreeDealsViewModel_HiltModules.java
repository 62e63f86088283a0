/*
 * Registers FreeDealsViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * maps the key to the view model bound as a ViewModel, and KeyModule maps the same key to the
 * constant true.
 */
package com.pelrora.gdealz.ui.tab.free;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeDealsViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; the private constructor prevents instances.
   */
  private FreeDealsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeDealsViewModel.class)
    public abstract ViewModel binds(FreeDealsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeDealsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
