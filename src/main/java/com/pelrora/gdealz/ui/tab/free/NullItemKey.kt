package com.pelrora.gdealz.ui.tab.free

/**
 * Maps every item to null, whatever value is passed in.
 */
object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
