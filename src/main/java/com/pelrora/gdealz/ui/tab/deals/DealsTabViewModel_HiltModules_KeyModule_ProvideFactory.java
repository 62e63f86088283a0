/*
 * Exposes KeyModule.provide() as a Factory<Boolean>. get() boxes the result of provide(), which
 * forwards to the module method and so always yields true.
 */
package com.pelrora.gdealz.ui.tab.deals;

import dagger.internal.Factory;

public final class DealsTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DealsTabViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DealsTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded on the first create() call, so the single instance is built then
   * and shared by every later caller.
   */
  private static final class InstanceHolder {
    static final DealsTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DealsTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
