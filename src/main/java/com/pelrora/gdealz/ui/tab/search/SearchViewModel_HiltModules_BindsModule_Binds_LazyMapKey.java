/*
 * Holds SearchViewModel's class name as the string form of BindsModule's lazy map key.
 */
package com.pelrora.gdealz.ui.tab.search;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.search.SearchViewModel";

  static SearchViewModel keepFieldType;
}
