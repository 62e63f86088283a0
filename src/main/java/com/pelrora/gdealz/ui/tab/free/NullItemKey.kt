/*
 * Key function that ignores its argument and always returns null.
 */
package com.pelrora.gdealz.ui.tab.free

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
