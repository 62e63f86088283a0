package com.pelrora.gdealz.ui.tab.free

import com.pelrora.gdealz.models.Giveaway

/**
 * Turns a key function on items into one on indexes by fetching the Giveaway first.
 */
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Giveaway>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(items[i])
}
