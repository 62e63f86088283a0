/*
 * Keeps the search tab's fixed slot contents: the text field's placeholder and icon, the button
 * label, the top bar, shimmer placeholder rows, 10dp list spacers and the console fallback images
 * for the two kinds of result. SearchTab passes these by reference. None reads any screen state,
 * so one instance per slot serves every composition.
 */
package com.pelrora.gdealz.ui.tab.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.pelrora.gdealz.R
import com.pelrora.gdealz.ui.composables.CommonTopBar
import com.pelrora.gdealz.ui.tab.deals.composables.DealsItemShimmer

/**
 * Each lambda is held in a singleton val, so it is created once and the same instance is shared by
 * every call site.
 */
internal object SearchTabLambdas {
    val searchPlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.search_here))
    }
    /**
     * Sized to 24dp by 24dp whatever the drawable's own size is.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.search), contentDescription = "",
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
        )
    }
    /**
     * Text only; the RowScope receiver comes from the Button content slot.
     */
    val searchButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.search))
    }
    /**
     * Reuses the shared top bar with the same search string that the button shows as its label.
     */
    val topBar: @Composable () -> Unit = {
        CommonTopBar(title = stringResource(R.string.search))
    }
    /**
     * The item index is ignored, so every placeholder row draws the same shimmer.
     */
    val loadingPlaceholderItem: @Composable LazyItemScope.(Int) -> Unit = {
        DealsItemShimmer()
    }
    /**
     * SearchTab spaces items 10dp apart, so this 10dp item plus that gap leaves 20dp above the
     * first real row.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }
    /**
     * Likewise, this adds 10dp plus the 10dp arrangement gap below the last row.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }


    /**
     * The loading and error slots draw the same console image, so a failed load looks the same as
     * one still in progress.
     */
    val itadImageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Image(
            painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * Kept as its own val although it draws the same image as itadImageLoading, because the error
     * slot takes a different state type.
     */
    val itadImageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * This second loading/error pair draws the same fallback as the first, so both image slots
     * look alike.
     */
    val cheapSharkImageLoading: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Image(
            painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
    /**
     * Typed for the Error state, so it cannot be swapped with cheapSharkImageLoading even though
     * both draw the same image.
     */
    val cheapSharkImageError: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Image(
            painterResource(R.drawable.console),
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
    }
}
