/*
 * Renders one row of a lazy list of favorite deals: it looks up the deal by index, wraps the
 * delete and open callbacks into action objects, and hands them to FavItem.
 */
package com.pelrora.gdealz.ui.tab.fav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.pelrora.gdealz.db.entity.FavDeals

internal class FavGameItemContent(
    private val items: List<FavDeals>,
    private val onDelete: (FavDeals) -> Unit,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        with(scope) {
            val deal = items[index]
            // remember reuses the same action instance across recompositions and builds a new one
            // only when the deal or one of the other listed inputs changes.
            val deleteDeal = remember(onDelete, deal) { FavGameDeleteAction(onDelete, deal) }
            val openDeal = remember(deal, navController) { FavGameOpenAction(deal, navController) }

            FavItem(
                deal = deal,
                onDelete = deleteDeal,
                onClick = openDeal
            )
        }
    }
}
