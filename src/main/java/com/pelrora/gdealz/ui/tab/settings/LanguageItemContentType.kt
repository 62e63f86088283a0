package com.pelrora.gdealz.ui.tab.settings

import com.pelrora.gdealz.util.Language

// Maps a list index to the content type of the language at that index.
class LanguageItemContentType(
    private val contentType: (item: Language) -> Any?,
    private val items: List<Language>
) : (Int) -> Any? {
    /**
     * Index must lie within items, or the lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
