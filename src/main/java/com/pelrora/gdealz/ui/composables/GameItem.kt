/*
 * Lays out one clickable card row: a fixed 120 by 60 dp image cropped to fill, the title taking
 * the remaining width, and any trailing content the caller passes. The image placeholders for
 * loading and failure come from the caller, so each list decides what shows while the network
 * image is pending.
 */
package com.pelrora.gdealz.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R

/**
 * A game's row in the Search and Fav lists: image, title and an optional trailing action.
 */
@Composable
fun GameItem(
    image: String?,
    title: String?,
    loading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit,
    error: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit,
    onClick: () -> Unit,
    trailing: @Composable RowScope.() -> Unit = {}
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Crop fills the 120 by 60 dp box, a 2:1 shape, and cuts off whatever part of the
            // picture has a different aspect ratio.
            SubcomposeAsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .width(120.dp)
                    .height(60.dp),
                loading = loading,
                error = error,
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the title all the width not taken by the image and the trailing
            // content. A long title therefore wraps to two lines and then ends in an ellipsis
            // instead of pushing the trailing content off the card. A null title shows the unknown
            // string.
            Text(
                text = title ?: stringResource(R.string.unknown),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            trailing()
        }
    }
}
