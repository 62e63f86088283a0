/*
 * Serves KeyModule's boolean map entry as a Dagger Factory. create always returns one shared
 * instance. get and provide both forward to KeyModule.provide, and get boxes the result to
 * Boolean.
 */
package com.pelrora.gdealz.activity;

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

  /**
   * The JVM initialises this nested holder only on first access to INSTANCE. That gives lazy,
   * thread-safe creation of the singleton without explicit locking.
   */
  private static final class InstanceHolder {
    static final FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeGameDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
