/*
 * A content-type function for lazy lists that gives every item the same null type.
 */
package com.pelrora.gdealz.ui.tab.settings

// Default content type for the language list items: always null.
object LanguageItemsNullContentType : (Any?) -> Any? {
    /**
     * Ignores the item, so every row shares one content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
