package com.pelrora.gdealz.ui.tab.fav;

public final  class FavViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the Binds entry's key string so that both map entries line up.
   */
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.fav.FavViewModel";

  /** Holds a reference to the key class type. */
  static FavViewModel keepFieldType;
}
