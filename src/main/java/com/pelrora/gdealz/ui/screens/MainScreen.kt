/*
 * Builds the app's main screen: a Scaffold whose bottom bar switches among five top-level
 * destinations of a nested navigation graph with its own controller. That controller's current
 * back-stack entry decides both whether the bar is shown and which destination the bar receives.
 * When the screen first enters composition, it asks for the notification permission through an
 * activity-result launcher and reports the answer with a short toast.
 */
package com.pelrora.gdealz.ui.screens

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.pelrora.gdealz.R
import com.pelrora.gdealz.navigation.BottomNavigationItem
import com.pelrora.gdealz.navigation.BottomNavigationNavGraph
import com.pelrora.gdealz.ui.composables.BottomNavigationBar
import android.content.Context

@Composable
fun MainScreen(
    navController: NavHostController,
) {
    // remember keeps one list instance across recompositions, so the visibility check and the bar
    // always read the same five items.
    val navItemList = remember {
        listOf(
            BottomNavigationItem.Deals,
            BottomNavigationItem.Free,
            BottomNavigationItem.Search,
            BottomNavigationItem.Fav,
            BottomNavigationItem.Settings,
        )
    }
    val context = LocalContext.current
    val nestedNavController = rememberNavController()
    // Both strings are resolved here during composition because the launcher callback runs outside
    // composition, where stringResource cannot be called.
    val notificationsEnabled = stringResource(R.string.notifications_enabled)
    val notificationsDisabled = stringResource(R.string.notifications_disabled)
    // The launcher is registered unconditionally on every composition, which lets askPermission
    // call launch on it later from the effect.
    val notificationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Toast.makeText(context, notificationsEnabled, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, notificationsDisabled, Toast.LENGTH_SHORT).show()
        }
    }
    // Reading the entry through a State delegate recomposes this screen whenever the nested
    // destination changes, which recomputes showBottomBar and currentDestination.
    val navBackStackEntry by nestedNavController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination
    // The bottom bar is shown only on top-level destinations
    val showBottomBar = currentDestination.let {
        // A null destination, before the graph is set, hides the bar. Any destination whose route
        // class matches none of the five items' route classes also hides it.
        it != null && navItemList.any { navItem ->
            it.hasRoute(
                navItem.route::class
            )
        }

    }


    // The Unit key runs this effect once each time MainScreen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        askPermission(
            context,
            notificationPermissionLauncher
        )
    }


    // In the content Column, top padding is forced to zero, and bottom padding is dropped while
    // the bar is hidden, so content reaches those edges. Start and end are computed as
    // left-to-right whatever the actual layout direction.
    Scaffold(
        bottomBar = {
            AnimatedVisibility(visible = showBottomBar) {
                // The bar gets the same nested controller and destination that drive the
                // visibility check above.
                BottomNavigationBar(navItemList, nestedNavController, currentDestination)
            }
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = innerPadding.calculateStartPadding(
                        LayoutDirection.Ltr
                    ),
                    top = 0.dp,
                    end = innerPadding.calculateEndPadding(
                        LayoutDirection.Ltr
                    ),
                    bottom = if (showBottomBar) innerPadding.calculateBottomPadding() else 0.dp

                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BottomNavigationNavGraph(nestedNavController)
        }
    }
}

// Requests the notification permission on Android 13+ when it is not yet granted
fun askPermission(
    context: Context,
    launcher: ActivityResultLauncher<String>
) {
    // Below API 33 nothing is requested, and the launcher callback never runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives later in the launcher callback registered in MainScreen, which
            // shows the matching toast.
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
