/*
 * Holds ready-made composable lambdas for the free-deals tab: a top bar title, lazy-list
 * placeholders and empty-state messages, fallbacks for an async image, and a shimmer card
 * skeleton. Because each is a `val` in an `object`, callers receive the same lambda instance every
 * time they read it. None of them keeps state or depends on call order.
 */
package com.pelrora.gdealz.ui.tab.free

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.composables.ErrorScreen
import com.pelrora.gdealz.util.shimmerBrush

object FreeDealsTabLambdas {

    val topBarTitle: @Composable () -> Unit = {
        CommonTopBar(title = stringResource(R.string.free_title))
    }

    /**
     * The `Int` parameter, the lazy-list item index, is ignored, so every placeholder slot shows
     * the same shimmer row.
     */
    val itemsShimmer: @Composable LazyItemScope.(Int) -> Unit = {
        FreeGameItemsShimmer()
    }

    /**
     * Has no index parameter, so it fits a single-item slot when the giveaway list is empty.
     */
    val noActiveGiveaways: @Composable LazyItemScope.() -> Unit = {
        ErrorScreen(
            message = stringResource(id = R.string.no_active_giveaways)
        )
    }
    /**
     * Same layout as `noActiveGiveaways` with a different message, presumably for an empty claimed
     * list.
     */
    val nothingClaimedYet: @Composable LazyItemScope.() -> Unit = {
        ErrorScreen(
            message = stringResource(id = R.string.nothing_claimed_yet)
        )
    }

    /**
     * Adds a fixed 10dp vertical gap as its own list item.
     */
    val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }

    /**
     * While the remote image loads, the bundled `console` drawable fills the width in its place.
     */
    val consoleLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
        {
            Image(
                painter = painterResource(id = R.drawable.console),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }

    /**
     * Uses the same drawable as `consoleLoading`, so a failed load looks the same as one still
     * loading.
     */
    val consoleError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
        {
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.console),
                contentDescription = null
            )
        }

    /**
     * Draws a skeleton card: a 150dp shimmer block for the image, then a padded 50dp rounded block
     * for the text area.
     */
    val cardShimmer: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .background(shimmerBrush())
                    .fillMaxWidth(1f)
                    .height(150.dp)
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Inside the 8dp padding, this block is narrower than the full-width image block
                // above it.
                Box(
                    Modifier
                        .background(
                            shimmerBrush(),
                            RoundedCornerShape(8.dp)
                        )
                        .fillMaxWidth(1f)
                        .height(50.dp)
                )
            }
        }
    }
}
