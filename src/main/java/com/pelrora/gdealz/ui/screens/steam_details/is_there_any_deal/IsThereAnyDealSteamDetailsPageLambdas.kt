/*
 * Holds ready-made composable contents for the IsThereAnyDeal Steam details page: the
 * official-website button row, Coil placeholders for the banner and screenshots, the section
 * headings and the spacers at the ends of a horizontal row. The receiver of each value decides
 * where it fits: RowScope for a row's content such as a button, SubcomposeAsyncImageScope for
 * Coil's loading and error slots, and LazyItemScope for items of a lazy list.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R

/**
 * Every lambda here captures nothing, so each is created once when the object initializes and all
 * callers share that instance instead of building a new one per recomposition.
 */
internal object IsThereAnyDealSteamDetailsPageLambdas {
    /**
     * The lambda's own RowScope is not used. It wraps its own Row, and the weights below belong to
     * that inner Row.
     */
    val officialWebsiteButtonContent: @Composable RowScope.() -> Unit =         @Composable {
            // The two equal-weight spacers split the leftover width evenly, so the label stays
            // centred in the space before the icon and the icon sits at the end.
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Each spacer has weight 1, so with 200dp left after the label and icon each takes
                // 100dp, and the label sits midway in the space before the icon.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = stringResource(R.string.go_official_website))
                Spacer(modifier = Modifier.weight(1f))
                // The 20dp size is fixed, so only the spacers shrink or grow when the label's
                // length changes.
                Icon(
                    ImageVector.vectorResource(R.drawable.launch_link_open), 
                    contentDescription = stringResource(R.string.open_deal), 
                    modifier = Modifier.size(20.dp)
                )
            }
        }    
    /**
     * Loading and error show the same bundled image, so the slot never stays blank; the state
     * argument is not read.
     */
    val bannerLoading: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = { state ->
            Image(
                painterResource(R.drawable.console),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
        }
    /**
     * Matches the loading placeholder so a failed load keeps the same layout.
     */
    val bannerError: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = { state ->
            Image(
                painterResource(R.drawable.console),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth()
            )
        }
    /**
     * All section headings share this 16 dp inset and headlineSmall style; change them together to
     * keep headings aligned.
     */
    val aboutThisGameHeader: @Composable (LazyItemScope.() -> Unit) = { Text(text = stringResource(R.string.about_this_game), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall) }
    /**
     * The text comes from a string resource, so the heading follows the device language.
     */
    val screenshotsHeader: @Composable (LazyItemScope.() -> Unit) = { Text(text = stringResource(R.string.screenshots), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall) }
    /**
     * Only the width is set, so the 10dp gap shows only along a horizontal axis.
     */
    val rowStartSpacer: @Composable (LazyItemScope.() -> Unit) = { Spacer(modifier = Modifier.width(10.dp)) }
    /**
     * Fixed 150 dp placeholder, unlike the full-width one above; the null description makes
     * accessibility services skip it.
     */
    val screenshotLoading: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = { state ->
            Image(
                painterResource(R.drawable.console),
                contentDescription = null,
                modifier = Modifier.size(150.dp)
            )
        }
    /**
     * Same 150dp square as the loading placeholder, so a failed screenshot keeps the slot's size.
     * The state argument is not read.
     */
    val screenshotError: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = { state ->
            Image(
                painterResource(R.drawable.console),
                contentDescription = null,
                modifier = Modifier.size(150.dp)
            )
        }
    /**
     * Same 10 dp gap as the spacer above, kept as a separate instance.
     */
    val rowEndSpacer: @Composable (LazyItemScope.() -> Unit) = { Spacer(modifier = Modifier.width(10.dp)) }
    val priceHistoryHeader: @Composable (LazyItemScope.() -> Unit) = { Text(text = stringResource(R.string.price_history), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall) }
    val specialDealHeader: @Composable (LazyItemScope.() -> Unit) = { Text(text = stringResource(R.string.special_deal), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall) }
    val featuresHeader: @Composable (LazyItemScope.() -> Unit) = { Text(text = stringResource(R.string.features), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall) }
    val systemRequirementsHeader: @Composable (LazyItemScope.() -> Unit) = { Text(text = stringResource(R.string.system_requirements), modifier = Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.headlineSmall) }
}
