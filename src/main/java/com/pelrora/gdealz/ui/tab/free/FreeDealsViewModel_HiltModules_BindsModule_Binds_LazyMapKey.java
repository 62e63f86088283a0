package com.pelrora.gdealz.ui.tab.free;

public final  class FreeDealsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified class name used as the map key. It must match FreeDealsViewModel exactly.
   */
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.free.FreeDealsViewModel";

  /** Holds a reference to the key class type. */
  static FreeDealsViewModel keepFieldType;
}
