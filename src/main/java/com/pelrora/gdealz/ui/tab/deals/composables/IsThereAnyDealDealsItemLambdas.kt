/*
 * Supplies the loading and error slots of the SubcomposeAsyncImage in IsThereAnyDealDealsItem.
 * Coil calls one of them with its current painter state, which both slots ignore.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R

/**
 * These placeholders have the same types as the DealsItem ones but are separate objects, so the
 * two cards can look different.
 */
object IsThereAnyDealDealsItemLambdas {
    /**
     * Loading shows the console drawable inset by 10dp, while an error shows the warning drawable
     * edge to edge. A failed image therefore looks different from one still loading.
     */
    internal val loadingPlaceholder: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Loading) -> Unit = {
        Image(
            painterResource(R.drawable.console),
            null,
            modifier = Modifier
                .fillMaxSize()
                .padding(10.dp)
        )
    }
    /**
     * fillMaxSize fills the image's 120 by 60dp box set by the card. The warning drawable
     * therefore spans it fully, without the 10dp inset used while loading.
     */
    internal val errorPlaceholder: @Composable SubcomposeAsyncImageScope.(state: AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painterResource(R.drawable.warning),
            null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
