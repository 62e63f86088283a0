/*
 * Renders one giveaway row of a lazy list through a class that implements the composable
 * item-content function type and holds the list, view model and controller it needs. A click turns
 * the giveaway into JSON through the view model and navigates to the free-game details route with
 * that string.
 */
package com.pelrora.gdealz.ui.tab.free

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.navigation.Routes

class ClaimedFreeDealsItemContent(
    private val items: List<Giveaway>,
    private val viewModel: FreeDealsViewModel,
    private val navController: NavHostController
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, i: Int) {
        // i must index into the list given at construction.
        val giveaway = items[i]
        FreeGameItems(
            giveaway,
            onClick = {
                val giveawayJson = viewModel.getGiveawayJson(giveaway)
                navController.navigate(Routes.FreeGameDetails(giveawayJson))
            }
        )
    }
}
