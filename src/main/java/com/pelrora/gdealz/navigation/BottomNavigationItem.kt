/*
 * Defines the five bottom-bar tabs. Each one ties a Routes destination to a label string resource
 * and a filled Material icon, so the bar can draw the tab and navigate from a single object.
 */
package com.pelrora.gdealz.navigation

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrora.gdealz.R

// Each route is the same Routes object its tab registers in NavGraph, so MainScreen can match
// the current destination against it.
sealed class BottomNavigationItem(
    val route: Routes,
    @StringRes val label: Int,
    val icon: ImageVector
) {
    /**
     * As data objects, each tab is a single instance with value equality, so it can go straight
     * into a list or a when.
     */
    data object Deals : BottomNavigationItem(Routes.Deals, R.string.tab_deals, Icons.Filled.LocalOffer)
    /**
     * The Free tab opens Routes.FreeDeals; the object and route names differ, so matching has to
     * be done on route.
     */
    data object Free : BottomNavigationItem(Routes.FreeDeals, R.string.free, Icons.Filled.CardGiftcard)
    data object Search : BottomNavigationItem(Routes.Search, R.string.search, Icons.Filled.Search)
    data object Fav : BottomNavigationItem(Routes.Fav, R.string.favorites, Icons.Filled.Favorite)
    data object Settings : BottomNavigationItem(Routes.Settings, R.string.settings, Icons.Filled.Settings)
}
