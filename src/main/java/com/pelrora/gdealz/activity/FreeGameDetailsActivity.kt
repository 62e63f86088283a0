/*
 * Shows one giveaway full-screen. The id from the launching intent goes to the view model once,
 * and the view model's giveaway flow then drives the title, the body and the button's label. The
 * button either claims the giveaway and opens its page, or unclaims it and closes the screen.
 * Until the row is read, the giveaway is null, so the top bar, body and button must all cope with
 * no giveaway.
 */
package com.pelrora.gdealz.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomAppBarDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelrora.gdealz.R
import com.pelrora.gdealz.db.PreferenceManager
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.screens.free_game_details.composable.FreeGameDetailsBody
import com.pelrora.gdealz.ui.theme.GDealzTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Opened from a giveaway notification, on the giveaway whose id the intent carries; the same
 * details and claim / unclaim as the in-app details screen.
 */
@AndroidEntryPoint
class FreeGameDetailsActivity : Hilt_FreeGameDetailsActivity() {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the id is -1 and the lookup still runs with it; if no row has that
        // id, the giveaway stays null and the button's click does nothing.
        val giveawayId = intent.getIntExtra(EXTRA_GIVEAWAY_ID, -1)
        setContent {
            GDealzTheme {
                val viewModel: FreeGameDetailsViewModel = hiltViewModel()
                // Keyed on the id, so the read runs on first composition and not on each
                // recomposition. After a configuration change the activity composes again and the
                // effect reads again into the same surviving view model.
                LaunchedEffect(giveawayId) { viewModel.loadGiveaway(giveawayId) }
                // Lifecycle-aware: collection stops while the activity is below STARTED and
                // resumes with the latest value on return.
                val giveaway by viewModel.giveaway.collectAsStateWithLifecycle()
                // Taken during composition because the click handler runs outside it and cannot
                // read a composition local itself.
                val uriHandler = LocalUriHandler.current
                // The body gets the Scaffold's inner padding so it clears the top bar and the
                // bottom button.
                Scaffold(
                    topBar = {
                        CommonTopBar(
                            title = giveaway?.title.orEmpty(),
                            hasBackButton = true,
                            onBackButtonClick = { finish() }
                        )
                    },
                    bottomBar = {
                        Button(
                            onClick = {
                                giveaway?.let {
                                    // Unclaiming also leaves, as on the in-app details screen.
                                    if (it.isClaimed) {
                                        viewModel.markGiveawayAsUnClaimed(it)
                                        finish()
                                    } else {
                                        // The flow already holds the claimed copy before the page
                                        // opens, so on return the button reads mark_as_unclaimed.
                                        viewModel.markGiveawayAsClaimed(it)
                                        uriHandler.openUri(it.openGiveawayUrl)
                                    }
                                }
                            },
                            modifier = Modifier
                                .padding(BottomAppBarDefaults.windowInsets.asPaddingValues())
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                        ) {
                            // While the giveaway is null, the comparison is false and grab_deal
                            // shows.
                            Text(
                                stringResource(
                                    if (giveaway?.isClaimed == true) R.string.mark_as_unclaimed
                                    else R.string.grab_deal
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
        }
    }

    companion object {
        /**
         * The one key that both the sender of the intent and onCreate must use; an id put under
         * any other key reads as -1.
         */
        const val EXTRA_GIVEAWAY_ID = "giveaway_id"
    }
}
