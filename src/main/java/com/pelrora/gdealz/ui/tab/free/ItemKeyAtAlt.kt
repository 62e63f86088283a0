package com.pelrora.gdealz.ui.tab.free

import com.pelrora.gdealz.models.Giveaway

/**
 * Same as ItemKeyAt: applies key to the Giveaway found at the index.
 */
class ItemKeyAtAlt(
    private val key: (Any?) -> Any?,
    private val items: List<Giveaway>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(items[i])
}
