/*
 * Maps a list index to a content type by applying the given function to items[index]; an
 * out-of-range index throws.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

import com.pelrora.gdealz.models.Screenshots

class ContentTypeLookup(
    private val contentType: (Screenshots) -> Any?,
    private val items: List<Screenshots>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
