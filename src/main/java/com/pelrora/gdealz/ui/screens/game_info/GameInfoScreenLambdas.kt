/*
 * Each value is a single lambda created once with the object and handed to a composable slot. The
 * image placeholders go to SubcomposeAsyncImage loading and error slots, and the headers, whose
 * LazyItemScope receiver lets them serve directly as lazy item content, go to list items.
 * openDealIcon goes to an icon slot. All text comes from string resources resolved during
 * composition, so it follows the current locale. Every placeholder ignores the state it receives.
 */
package com.pelrora.gdealz.ui.screens.game_info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R

// Shared composable lambdas for the game info screen: image placeholders, section headers and the open-deal icon.
internal object GameInfoScreenLambdas {
    /**
     * Loading placeholder for a full-width image; it matches bannerError so a failed load looks
     * the same as one in progress.
     */
    internal val bannerLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Image(
           painter= painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
        )
    }

    /**
     * The Error state it receives is never read, so every failed banner, whatever the cause, shows
     * the same full-width drawable as one still loading.
     */
    internal val bannerError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter= painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
        )
    }

    /**
     * Section headers share 16dp horizontal padding and headlineSmall; changing one alone
     * misaligns it against the other two.
     */
    internal val priceHistoryHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.price_history),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * Uses the tab_deals string resource, so any change to that string changes this header as well
     * as everywhere else the resource is used.
     */
    internal val dealsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tab_deals),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * The LazyItemScope receiver lets this lambda be passed straight as an item's content; the
     * scope itself is not used in the body.
     */
    internal val featuresHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.features),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * The console drawable fixed at 80dp; thumbnailError matches it, so a failed thumbnail keeps
     * the same footprint as one still loading.
     */
    internal val thumbnailLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Image(
            painter= painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
        )
    }

    /**
     * Error placeholder for the 80dp image, kept the same size as thumbnailLoading.
     */
    internal val thumbnailError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painter= painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
        )
    }

    /**
     * The description comes from open_deal so screen readers announce the action; the placeholder
     * images pass null and are skipped.
     */
    internal val openDealIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.launch_link_open),
            stringResource(R.string.open_deal),
        )
    }
}
