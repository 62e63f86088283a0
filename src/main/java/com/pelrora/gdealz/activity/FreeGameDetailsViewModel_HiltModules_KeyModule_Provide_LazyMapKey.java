/*
 * Holds the fully qualified class name used as the key for KeyModule's map entry, plus a static
 * field typed as that class.
 */
package com.pelrora.gdealz.activity;

public final class FreeGameDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.activity.FreeGameDetailsViewModel";

  static FreeGameDetailsViewModel keepFieldType;
}
