/*
 * Integer constants 0 through 4, one per gaming platform, consecutive from zero.
 */
package com.pelrora.gdealz.ui.tab.free

object FreeGameItemsPosition {
    const val PC = 0
    const val XBOX = 1
    const val PS4 = 2
    const val ANDROID = 3
    const val IOS = 4
}
