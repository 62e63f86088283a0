/*
 * Dagger factory for the KeyModule map entry. Both get() and provide() delegate to
 * KeyModule.provide(), which always returns true. create() returns one shared instance, which
 * InstanceHolder builds on first use.
 */
package com.pelrora.gdealz.ui.screens.free_game_details;

import dagger.internal.Factory;

public final class FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeGameDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
