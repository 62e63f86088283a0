/*
 * Gives the binds-map entry its key as the view model's fully qualified class name, plus a static
 * field typed as that view model.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal;

public final class IsThereAnyDealSteamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal.IsThereAnyDealSteamViewModel";

  static IsThereAnyDealSteamViewModel keepFieldType;
}
