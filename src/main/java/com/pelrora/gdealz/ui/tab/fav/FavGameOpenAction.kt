/*
 * Navigates from a favorite deal to one of four detail screens, chosen by two tests: whether the
 * deal id starts with a digit, and whether a Steam app id is present.
 */
package com.pelrora.gdealz.ui.tab.fav

import androidx.navigation.NavHostController
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.navigation.Routes

internal class FavGameOpenAction(
    private val deal: FavDeals,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        openDeal()
    }

    private fun openDeal() {
        // Any exception thrown in this block leads to the catch branch. For example, "123abc" with
        // a Steam app id opens IsThereAnyDealSteamGameDetails, and "abc" without one opens
        // DealsLookup.
        try {
            // Throws when the deal id is empty or doesn't start with a digit
            deal.dealID[0].digitToInt()
            if (deal.steamAppId != null) {
                navController.navigate(
                    Routes.IsThereAnyDealSteamGameDetails(
                        isthereGameId = deal.dealID,
                        title = deal.title
                    )
                )
            } else {
                navController.navigate(
                    Routes.GameInfo(
                        dealId = deal.dealID,
                        title = deal.title
                    )
                )
            }
        } catch (_: Exception) {
            // Reached when the deal id is empty or starts with a non-digit; on this path the Steam
            // app id is also passed to the route.
            if (deal.steamAppId != null) {
                navController.navigate(
                    Routes.SteamGameDetails(
                        steamAppId = deal.steamAppId,
                        isthereGameId = deal.dealID,
                        title = deal.title
                    )
                )
            } else {
                navController.navigate(
                    Routes.DealsLookup(
                        dealId = deal.dealID,
                        title = deal.title
                    )
                )
            }
        }
    }
}
