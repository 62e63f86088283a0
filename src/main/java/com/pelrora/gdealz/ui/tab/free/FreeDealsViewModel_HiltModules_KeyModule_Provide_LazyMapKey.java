package com.pelrora.gdealz.ui.tab.free;

public final  class FreeDealsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the Binds entry's key string for FreeDealsViewModel.
   */
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.free.FreeDealsViewModel";

  /** Holds a reference to the key class type. */
  static FreeDealsViewModel keepFieldType;
}
