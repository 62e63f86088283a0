package com.pelrora.gdealz.ui.tab.free

object NullContentType : (Any?) -> Nothing? {
    /**
     * Every item gets a null content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
