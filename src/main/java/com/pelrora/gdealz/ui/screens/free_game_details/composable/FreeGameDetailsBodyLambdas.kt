/*
 * Supplies the two placeholder slots for a SubcomposeAsyncImage on the free game details body,
 * both drawing the console drawable at full width. As object properties each is created once, so
 * every use passes the same lambda instance, and neither reads the state parameter it receives.
 */
package com.pelrora.gdealz.ui.screens.free_game_details.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.pelrora.gdealz.R

/**
 * The object itself is public, but its members are internal, so the lambdas are visible only
 * within this module.
 */
object FreeGameDetailsBodyLambdas{
    /**
     * Loading slot for a SubcomposeAsyncImage; it draws the same console drawable as errorLambda,
     * so a failed load keeps the placeholder unchanged.
     */
    internal val loadingLambda: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit) = { state ->
        Image(
            painter = painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * A null contentDescription makes screen readers skip this fallback image.
     */
    internal val errorLambda: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit) = { state ->
        Image(
            painter = painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
