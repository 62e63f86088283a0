/*
 * Same adapter as ContentTypeAt: reads the Giveaway at the index, then passes it to contentType.
 */
package com.pelrora.gdealz.ui.tab.free

import com.pelrora.gdealz.models.Giveaway

class ContentTypeAtAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Giveaway>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
