/*
 * Draws one screenshot from a list as a rounded, 150 dp tall image that loads asynchronously,
 * showing a spinner while it loads and a broken-image icon if it fails. Each instance holds the
 * list and the shared-transition and navigation objects, and invoke draws the entry at a given
 * index. The image is tagged as a shared element keyed by its full path. A click runs a
 * ScreenshotPreviewAction, which opens the preview route for that path.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.SubcomposeAsyncImage
import com.pelrora.gdealz.models.Screenshots

class ScreenshotItemContent(
    private val items: List<Screenshots>,
    private val sharedTransitionScope: SharedTransitionScope,
    private val animatedContentScope: AnimatedContentScope,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be a valid position in items, or this lookup throws.
        val item = items[index]
        SubcomposeAsyncImage(
            model = item.pathFull,
            contentDescription = "",
            modifier = with(sharedTransitionScope) {
                // The with block brings the sharedElement extension of SharedTransitionScope into
                // scope; the element animates in animatedContentScope, and the click handler is
                // chained after it.
                Modifier
                    .height(150.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .sharedElement(
                        sharedTransitionScope.rememberSharedContentState(item.pathFull ?: ""),
                        animatedVisibilityScope = animatedContentScope
                    ).then(
                        Modifier.clickable(
                            onClick = remember(item, navController) {
                                // remember, keyed on item and navController, keeps one action
                                // across recompositions and builds a new one only when either key
                                // changes.
                                ScreenshotPreviewAction(
                                    screenshot = item,
                                    navController = navController
                                )
                            }
                        )
                    )
            },
            loading = { CircularProgressIndicator() },
            error = { Icon(Icons.Default.BrokenImage, contentDescription = null) },
            contentScale = ContentScale.FillHeight
        )
    }
}
