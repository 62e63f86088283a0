/*
 * Records the lazy class key name for the key entry, and holds a field whose type keeps
 * FreeGameDetailsViewModel referenced.
 */
package com.pelrora.gdealz.ui.screens.free_game_details;

public final class FreeGameDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.screens.free_game_details.FreeGameDetailsViewModel";

  static FreeGameDetailsViewModel keepFieldType;
}
