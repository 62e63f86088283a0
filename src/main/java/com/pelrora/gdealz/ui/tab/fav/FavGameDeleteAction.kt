/*
 * Binds one deal to a delete callback so that it can be passed on as a click handler with no
 * arguments.
 */
package com.pelrora.gdealz.ui.tab.fav

import com.pelrora.gdealz.db.entity.FavDeals

internal class FavGameDeleteAction(
    private val onDelete: (FavDeals) -> Unit,
    private val deal: FavDeals
) : () -> Unit {
    override fun invoke() {
        deleteDeal()
    }

    private fun deleteDeal() {
        onDelete(deal)
    }
}
