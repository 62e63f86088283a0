/*
 * Shows one giveaway's details. A full-width image from the thumbnail sits on top, with a padded,
 * scrollable column below holding the title, description, two rows of label/value cards and the
 * instructions. Every field is read through the nullable giveaway and falls back to an empty
 * string, so the whole layout still composes while giveaway is null. Published and end dates go
 * through ApiConst.getFormattedDate before display.
 */
package com.pelrora.gdealz.ui.screens.free_game_details.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import coil.compose.SubcomposeAsyncImage

import com.pelrora.gdealz.R
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.network.ApiConst
import com.pelrora.gdealz.ui.composables.CommonCard

@Composable
fun FreeGameDetailsBody(modifier: Modifier = Modifier, giveaway: Giveaway?) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The image sits outside the scrolling column, so it stays in place while the text below
        // scrolls; a spinner shows while loading and a warning icon shows if loading fails.
        SubcomposeAsyncImage(
            model = giveaway?.thumbnail,
            contentDescription = giveaway?.title,
            modifier = Modifier.fillMaxWidth(),
            loading = {
                CircularProgressIndicator()
            },
            error = {
                Icon(imageVector = Icons.Default.Warning, contentDescription = null)
            },
        )
        // The scroll modifier is applied to this inner column only, so a long description or long
        // instructions scroll beneath the image instead of stretching the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 16.dp,
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Because this is a plain let rather than ?.let, the Text is always composed, and a
            // null title shows as an empty line.
            giveaway?.title.let {
                Text(
                    text = it ?: "", style = MaterialTheme.typography.titleLarge
                )
            }
            Text(
                text = stringResource(R.string.description),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            giveaway?.description.let {
                Text(
                    text = it ?: ""
                )
            }

            // Both cards take weight 1f, so they split the row width equally after the 10dp gap;
            // top alignment keeps them level when one value wraps to more lines.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                CommonCard(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.platform), value = (giveaway?.platforms ?: "")
                )
                CommonCard(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.type), value = giveaway?.type ?: ""
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A null date becomes an empty string before formatting, and a null result from
                // the formatter also shows as empty.
                CommonCard(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.published),
                    value = ApiConst.getFormattedDate(giveaway?.publishedDate ?: "") ?: ""
                )
                CommonCard(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.offer_ending),
                    value = ApiConst.getFormattedDate(giveaway?.endDate ?: "") ?: ""
                )
            }

            Text(
                text = stringResource(R.string.instruction),
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            // As with the title and description, a null value still yields a Text with empty
            // content under the instruction heading.
            giveaway?.instructions.let {
                Text(
                    text = it ?: ""
                )
            }
        }
    }
}
