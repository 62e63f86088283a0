/*
 * Holds a list of integer store ids as one value.
 */
package com.pelrora.gdealz.util

data class FavStoreIds(
    val ids: List<Int>
)
