/*
 * Draws the bottom tab bar from the given items. It highlights the tab whose route matches the
 * current destination or one of its parents, and switches tabs through the NavHostController.
 */
package com.pelrora.gdealz.ui.composables

import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import com.pelrora.gdealz.navigation.BottomNavigationItem

@Composable
fun BottomNavigationBar(
    items: List<BottomNavigationItem>,
    navController: NavHostController,
    currentDestination: NavDestination?
) {
    NavigationBar {
        items.forEach { item ->
            val label = stringResource(item.label)
            // hierarchy covers the destination and its parent graphs, so a screen nested in a
            // tab's graph still lights that tab. A null destination selects no tab.
            NavigationBarItem(
                selected = currentDestination?.hierarchy?.any { it.hasRoute(item.route::class) } == true,
                onClick = {
                    // Tabs keep their own back stack: leaving one saves it, coming back restores it.
                    navController.navigate(item.route) {
                        // Popping back to the start destination keeps tab switches from piling up;
                        // saveState keeps the popped entries for later.
                        popUpTo(navController.graph.findStartDestination().id) {
                            saveState = true
                        }
                        // Tapping the tab that is already shown doesn't push a second copy of it.
                        launchSingleTop = true
                        // Brings back the target tab's saved entries, if any, instead of opening
                        // it fresh.
                        restoreState = true
                    }
                },
                icon = { Icon(item.icon, contentDescription = null) },
                label = { Text(label) }
            )
        }
    }
}
