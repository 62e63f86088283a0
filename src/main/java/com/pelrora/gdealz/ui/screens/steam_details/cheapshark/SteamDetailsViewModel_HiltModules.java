/*
 * Registers SteamDetailsViewModel with Hilt through two map contributions sharing one lazy class
 * key: BindsModule binds the instance as a ViewModel, and KeyModule records that the key exists.
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SteamDetailsViewModel_HiltModules {
  private SteamDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SteamDetailsViewModel.class)
    public abstract ViewModel binds(SteamDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SteamDetailsViewModel.class)
    public static boolean provide() {
      // The value is only a marker; the key carries the information.
      return true;
    }
  }
}
