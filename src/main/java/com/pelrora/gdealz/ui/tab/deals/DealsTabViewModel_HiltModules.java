/*
 * Registers DealsTabViewModel in two Dagger map multibindings keyed by its class. BindsModule maps
 * the key to the view model bound as a ViewModel, and KeyModule maps the same key to the constant
 * true.
 */
package com.pelrora.gdealz.ui.tab.deals;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DealsTabViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; the private constructor prevents instances.
   */
  private DealsTabViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DealsTabViewModel.class)
    public abstract ViewModel binds(DealsTabViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DealsTabViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
