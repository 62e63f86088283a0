package com.pelrora.gdealz.ui.tab.fav;

public final  class FavViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name used as the map key. Renaming or moving FavViewModel requires updating
   * it.
   */
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.fav.FavViewModel";

  /** Holds a reference to the key class type. */
  static FavViewModel keepFieldType;
}
