/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. create() returns one shared
 * instance, built by the holder class on first use, and get() boxes the value from provide(),
 * which delegates to the module.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal;

import dagger.internal.Factory;

public final class IsThereAnyDealSteamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IsThereAnyDealSteamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IsThereAnyDealSteamViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when InstanceHolder is first accessed through create().
     */
    static final IsThereAnyDealSteamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IsThereAnyDealSteamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
