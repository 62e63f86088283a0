/*
 * Animates the pager to the given page and suspends until the animation finishes.
 */
package com.pelrora.gdealz.ui.tab.fav

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToFavPage(
    pagerState: PagerState,
    index: Int
) {
    pagerState.animateScrollToPage(index)
}
