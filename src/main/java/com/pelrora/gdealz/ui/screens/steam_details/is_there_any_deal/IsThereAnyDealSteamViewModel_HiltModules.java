/*
 * Registers IsThereAnyDealSteamViewModel with Hilt through two map contributions sharing one lazy
 * class key: BindsModule binds the instance as a ViewModel, and KeyModule records that the key
 * exists.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IsThereAnyDealSteamViewModel_HiltModules {
  private IsThereAnyDealSteamViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IsThereAnyDealSteamViewModel.class)
    public abstract ViewModel binds(IsThereAnyDealSteamViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IsThereAnyDealSteamViewModel.class)
    public static boolean provide() {
      // The value is only a marker; the key carries the information.
      return true;
    }
  }
}
