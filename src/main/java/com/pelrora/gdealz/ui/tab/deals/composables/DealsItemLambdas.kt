/*
 * Supplies the loading and error slots passed to Coil's SubcomposeAsyncImage for a deal card's
 * image. Coil calls the matching slot with its current painter state while the request is in
 * flight or after it fails. Both slots ignore that state.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R

/**
 * Holds the image placeholders as single shared lambda instances, so recomposition is not handed a
 * new lambda each time.
 */
object DealsItemLambdas {
    /**
     * Loading and error both show the console drawable filling the slot. A null contentDescription
     * marks the image as decorative for accessibility services.
     */
    internal val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Loading) -> Unit = {
        Image(
            painterResource(R.drawable.console),
            null,
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * Called only after the image request fails. The Error state is ignored, so nothing about the
     * cause is shown.
     */
    internal val errorPlaceholder: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painterResource(R.drawable.console),
            null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
