/*
 * Builds the app's navigation hosts. Each of the two entry points wraps a NavHost in a
 * SharedTransitionLayout and registers the same set of type-safe routes through the destinations
 * extension; they differ only in their start destination. Each route renders one screen with the
 * shared controller. Two screens also receive the layout's SharedTransitionScope and their own
 * animated content scope so they can animate shared elements between destinations.
 */
package com.pelrora.gdealz.navigation

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.NavHost
import androidx.navigation.toRoute
import com.pelrora.gdealz.ui.screens.MainScreen
import com.pelrora.gdealz.ui.screens.dealslookup.DealLookupScreen
import com.pelrora.gdealz.ui.screens.free_game_details.FreeGameDetailsScreen
import com.pelrora.gdealz.ui.screens.game_info.GameInfoScreen
import com.pelrora.gdealz.ui.screens.image_preview.ImagePreviewScreen
import com.pelrora.gdealz.ui.screens.splash.SplashScreen
import com.pelrora.gdealz.ui.screens.steam_details.cheapshark.SteamDetailsPage
import com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal.IsThereAnyDealSteamDetailsPage
import com.pelrora.gdealz.ui.tab.deals.DealsTab
import com.pelrora.gdealz.ui.tab.fav.FavTab
import com.pelrora.gdealz.ui.tab.free.FreeDealsTab
import com.pelrora.gdealz.ui.tab.search.SearchTab
import com.pelrora.gdealz.ui.tab.settings.SettingsScreen

/**
 * The full graph starts at the splash route, and the splash screen is handed the controller it
 * uses to move on.
 */
@Composable
fun NavGraph(navController: NavHostController) {
    SharedTransitionLayout {
        NavHost(navController = navController, startDestination = Routes.Splash) {
            destinations(navController, this@SharedTransitionLayout)
        }
    }

}

/**
 * Registers every destination NavGraph does, but starts on Routes.Deals.
 */
@Composable
fun BottomNavigationNavGraph(navController: NavHostController) {
    SharedTransitionLayout {
        NavHost(navController = navController, startDestination = Routes.Deals) {
            destinations(navController, this@SharedTransitionLayout)
        }
    }
}

/**
 * The sharedTransitionScope parameter is the SharedTransitionLayout receiver passed in by both
 * hosts, so every screen here shares one layout for its transitions.
 */
fun NavGraphBuilder.destinations(
    navController: NavHostController,
    sharedTransitionScope: SharedTransitionScope,
) {

    composable<Routes.Splash> {
        SplashScreen(navController)
    }

    composable<Routes.Deals> {
        DealsTab(navController)
    }

    composable<Routes.Search> {
        SearchTab(navController)
    }

    composable<Routes.Fav> {
        FavTab(navController)
    }

    composable<Routes.FreeDeals> {
        FreeDealsTab(navController)
    }

    composable<Routes.Main> {
        MainScreen(navController)
    }

    composable<Routes.DealsLookup> {
        DealLookupScreen(navController)
    }

    composable<Routes.SteamGameDetails> {
        SteamDetailsPage(navController)
    }

    composable<Routes.FreeGameDetails> {
        FreeGameDetailsScreen(navController)
    }

    composable<Routes.GameInfo> {
        GameInfoScreen(navController)
    }

    // Here this is the destination's AnimatedContentScope. Together with sharedTransitionScope, it
    // lets the page tie its elements to this route's enter and exit animation.
    composable<Routes.IsThereAnyDealSteamGameDetails> {
        IsThereAnyDealSteamDetailsPage(
            navController,
            sharedTransitionScope = sharedTransitionScope,
            animatedContentScope = this
        )
    }

    composable<Routes.Settings> {
        SettingsScreen(navController)
    }

    // toRoute rebuilds the typed route from this back stack entry's arguments, so the imageUrl
    // given when navigating here is the one shown.
    composable<Routes.ImagePreview> {
        ImagePreviewScreen(
            navController, it.toRoute<Routes.ImagePreview>().imageUrl,
            sharedTransitionScope = sharedTransitionScope,
            animatedContentScope = this
        )
    }
}
