/*
 * Records the lazy class key name for the binds entry, and holds a field whose type keeps
 * DealLookupViewModel referenced.
 */
package com.pelrora.gdealz.ui.screens.dealslookup;

public final class DealLookupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.screens.dealslookup.DealLookupViewModel";

  static DealLookupViewModel keepFieldType;
}
