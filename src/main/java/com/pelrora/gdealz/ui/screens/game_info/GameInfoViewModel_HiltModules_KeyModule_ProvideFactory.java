/*
 * Dagger factory for the KeyModule map entry. Both get() and provide() delegate to
 * KeyModule.provide(), which always returns true. create() returns a single shared instance, which
 * InstanceHolder builds lazily.
 */
package com.pelrora.gdealz.ui.screens.game_info;

import dagger.internal.Factory;

public final class GameInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GameInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GameInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final GameInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GameInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
