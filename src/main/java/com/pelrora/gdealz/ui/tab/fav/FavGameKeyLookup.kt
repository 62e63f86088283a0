/*
 * Maps a list index to the key of the item at that index.
 */
package com.pelrora.gdealz.ui.tab.fav

internal class FavGameKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return key(items[i])
    }
}
