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
 * Holds the image placeholders as single shared lambda instances. Each getter returns the same
 * object on every read, so recomposition is not handed a new lambda each time.
 */
object ComposableSingletonsDealsItem {
    /**
     * Loading and error both show the console drawable filling the slot. A null contentDescription
     * marks the image as decorative for accessibility services.
     */
    private var loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Loading) -> Unit = { it: AsyncImagePainter.State.Loading ->
        Image(
            painterResource(R.drawable.console),
            null,
            modifier = Modifier.fillMaxSize()
        )
    };
    private var errorPlaceholder: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Error) -> Unit = { it: AsyncImagePainter.State.Error ->
        Image(
            painterResource(R.drawable.console),
            null,
            modifier = Modifier.fillMaxSize()
        )
    };
    internal val `lambda$803812944`: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Loading) -> Unit get() = loadingPlaceholder

    internal val `lambda$723403482`: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Error) -> Unit get() = errorPlaceholder
}
