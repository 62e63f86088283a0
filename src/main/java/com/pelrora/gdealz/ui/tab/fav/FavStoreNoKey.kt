/*
 * A key function that returns null for every item.
 */
package com.pelrora.gdealz.ui.tab.fav

private object FavStoreNoKey : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
