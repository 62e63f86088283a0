/*
 * Gives the binds-map entry its key as a class-name string, plus a static field typed as the view
 * model.
 */
package com.pelrora.gdealz.ui.screens.steam_details.cheapshark;

public final class SteamDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsViewModel";

  static SteamDetailsViewModel keepFieldType;
}
