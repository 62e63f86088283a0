/*
 * Two Dagger modules each register FreeGameDetailsViewModel under the same lazy class key in
 * different multibound maps. BindsModule maps the class to the injected view model as a ViewModel.
 * KeyModule maps the class to a boolean.
 */
package com.pelrora.gdealz.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeGameDetailsViewModel_HiltModules {
  private FreeGameDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeGameDetailsViewModel.class)
    public abstract ViewModel binds(FreeGameDetailsViewModel detailsViewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeGameDetailsViewModel.class)
    public static boolean provide() {
      // The value is always true. The entry exists to place the class key in the boolean map.
      return true;
    }
  }
}
