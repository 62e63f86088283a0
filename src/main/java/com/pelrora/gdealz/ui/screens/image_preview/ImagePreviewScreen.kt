/*
 * Shows one image from a URL full screen, under a top bar whose back button navigates up. The
 * image loads asynchronously, can be zoomed, and takes part in a shared-element transition keyed
 * by its URL string. It therefore animates to or from any element in the same transition scope
 * that registered that same key.
 */
package com.pelrora.gdealz.ui.screens.image_preview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.pelrora.gdealz.ui.composables.CommonTopBar
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * The opt-in is needed because sharedElement and rememberSharedContentState are experimental
 * Compose APIs.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun ImagePreviewScreen(
    navController: NavHostController,
    imageUrl: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope
) {
    Scaffold(
        topBar = {
            CommonTopBar(
                title = "Preview",
                hasBackButton = true,
                onBackButtonClick = remember(navController) {
                    {
                        // The lambda is remembered per navController, so recompositions hand
                        // CommonTopBar the same callback instance.
                        navController.navigateUp()
                    }
                }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // sharedElement is only available inside the shared transition scope
            with(sharedTransitionScope) {
                // Zoom is applied after sharedElement, so pinch and pan act inside the shared
                // bounds, and the remembered zoom state resets when this screen leaves
                // composition.
                AsyncImage(
                    modifier = Modifier.fillMaxSize().sharedElement(
                        sharedContentState = sharedTransitionScope.rememberSharedContentState(
                            key = imageUrl
                        ),
                        animatedVisibilityScope = animatedContentScope,
                    ).zoomable(rememberZoomState()),
                    model = imageUrl,
                    contentDescription = "preview"
                )
            }
        }
    }
}
