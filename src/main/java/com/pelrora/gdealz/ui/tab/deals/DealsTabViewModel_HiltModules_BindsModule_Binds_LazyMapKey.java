package com.pelrora.gdealz.ui.tab.deals;

public final  class DealsTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified class name used as the map key. It must match DealsTabViewModel's package and
   * name.
   */
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.deals.DealsTabViewModel";

  /** Holds a reference to the key class type. */
  static DealsTabViewModel keepFieldType;
}
