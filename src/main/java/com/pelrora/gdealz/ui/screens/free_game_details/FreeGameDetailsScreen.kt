/*
 * Shows the details of one giveaway and lets the user claim or unclaim it. The giveaway is read
 * from the view model once and shared by the top bar title, the bottom button and the body.
 * Unclaiming updates the view model and leaves the screen. Claiming updates the view model and
 * opens the giveaway's link, and the screen stays open. With a null giveaway, the button does
 * nothing.
 */
package com.pelrora.gdealz.ui.screens.free_game_details

import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.screens.free_game_details.composable.FreeGameDetailsBody

@Composable
fun FreeGameDetailsScreen(
    navController: NavHostController,
    viewModel: FreeGameDetailsViewModel = hiltViewModel(),
) {
    // With no key, this value is read on the first composition and kept for as long as the screen
    // stays in composition. The title, the click handler and the button label all use this same
    // snapshot.
    val giveaway: Giveaway? = remember {
        viewModel.giveaway
    }
    // A composition local can only be read during composition, not inside a click lambda, so the
    // handler is captured here for later use.
    val uriHandler = LocalUriHandler.current
    Scaffold(
        topBar = {
            CommonTopBar(
                title = giveaway?.title.orEmpty(),
                hasBackButton = true,
                onBackButtonClick = remember(navController) {
                    { navController.navigateUp() }
                }
            )
        },
        bottomBar = {
            Button(
                onClick = remember(viewModel, navController, uriHandler) {
                    {
                        // A claimed giveaway is unclaimed; otherwise it is claimed and opened
                        if (giveaway?.isClaimed == true) {
                            // Unclaiming also pops this screen, so the user returns to the
                            // previous one.
                            viewModel.markGiveawayAsUnClaimed(giveaway)
                            navController.navigateUp()
                        } else {
                            // When there is no giveaway, neither the claim nor the link opening
                            // happens. A giveaway with no link is still marked as claimed.
                            giveaway?.let { viewModel.markGiveawayAsClaimed(it) }
                            giveaway?.openGiveawayUrl?.let {
                                uriHandler.openUri(it)
                            }
                        }
                    }
                },
                modifier = Modifier
                    .padding(BottomAppBarDefaults.windowInsets.asPaddingValues())
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                // The label comes from the remembered snapshot, and a null giveaway shows the grab
                // label.
                Text(
                    stringResource(
                        if (giveaway?.isClaimed == true)
                            R.string.mark_as_unclaimed
                        else
                            R.string.grab_deal
                    )
                )
            }
        }
    ) { innerPadding ->
        FreeGameDetailsBody(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            giveaway = giveaway,
        )
    }
}
