/*
 * Gives the key-module map entry its key as a class-name string, plus a static field typed as the
 * view model.
 */
package com.pelrora.gdealz.ui.screens.splash;

public final class SplashScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.screens.splash.SplashScreenViewModel";

  static SplashScreenViewModel keepFieldType;
}
