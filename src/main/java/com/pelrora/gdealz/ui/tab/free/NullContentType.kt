/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.pelrora.gdealz.ui.tab.free

object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
