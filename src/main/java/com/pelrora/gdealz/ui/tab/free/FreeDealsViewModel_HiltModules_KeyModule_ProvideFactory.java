/*
 * Exposes FreeDealsViewModel's KeyModule.provide() as a Factory<Boolean>. get() boxes the
 * forwarded result, which is always true.
 */
package com.pelrora.gdealz.ui.tab.free;

import dagger.internal.Factory;

public final class FreeDealsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FreeDealsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FreeDealsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create() call, so one factory instance is built then and returned to every
   * caller.
   */
  private static final class InstanceHolder {
    static final FreeDealsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeDealsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
