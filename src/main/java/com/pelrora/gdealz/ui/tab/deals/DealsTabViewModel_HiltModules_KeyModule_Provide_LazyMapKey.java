package com.pelrora.gdealz.ui.tab.deals;

public final  class DealsTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the Binds entry's key string for DealsTabViewModel.
   */
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.tab.deals.DealsTabViewModel";

  /** Holds a reference to the key class type. */
  static DealsTabViewModel keepFieldType;
}
