/*
 * Registers FreeGameDetailsViewModel under its class key in two Dagger map multibindings.
 * KeyModule maps that key to true, and BindsModule maps it to the view model, typed as ViewModel.
 */
package com.pelrora.gdealz.ui.screens.free_game_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeGameDetailsViewModel_HiltModules {
  /**
   * Only holds the nested modules and is never instantiated.
   */
  private FreeGameDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeGameDetailsViewModel.class)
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
    @LazyClassKey(FreeGameDetailsViewModel.class)
    public abstract ViewModel binds(FreeGameDetailsViewModel vm);
  }
}
