/*
 * Wraps FavViewModel's KeyModule.provide() in a Factory<Boolean>. get() boxes that method's
 * result, which is always true.
 */
package com.pelrora.gdealz.ui.tab.fav;

import dagger.internal.Factory;

public final class FavViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, so exactly one factory instance is built and then shared.
   */
  private static final class InstanceHolder {
    static final FavViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
