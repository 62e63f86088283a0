/*
 * Records the lazy class key name for the key entry, and holds a field whose type keeps
 * GameInfoViewModel referenced.
 */
package com.pelrora.gdealz.ui.screens.game_info;

public final class GameInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pelrora.gdealz.ui.screens.game_info.GameInfoViewModel";

  static GameInfoViewModel keepFieldType;
}
