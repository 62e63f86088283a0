/*
 * Renders one row of a lazy list of stores and marks the store as added when its id appears in the
 * favorite store ids.
 */
package com.pelrora.gdealz.ui.tab.fav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.pelrora.gdealz.util.Store

internal class FavStoreItemContent(
    private val items: List<Store>,
    private val favStoreIds: List<Int>?,
    private val onStoreClick: (Store) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        with(scope) {
            val store = items[index]

            StoreItems(
                store = store,
                added = favStoreIds?.contains(store.id) == true,
                onClick = onStoreClick
            )
        }
    }
}
