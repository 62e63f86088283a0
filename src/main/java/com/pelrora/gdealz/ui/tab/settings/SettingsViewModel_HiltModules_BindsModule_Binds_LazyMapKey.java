/*
 * Holds SettingsViewModel's class name as the string form of BindsModule's lazy map key.
 */
package com.pelrora.gdealz.ui.tab.settings;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.settings.SettingsViewModel";

  static SettingsViewModel keepFieldType;
}
