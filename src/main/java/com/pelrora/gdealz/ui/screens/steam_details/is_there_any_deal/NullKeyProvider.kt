/*
 * A single shared function object that returns null for any argument, including null.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
