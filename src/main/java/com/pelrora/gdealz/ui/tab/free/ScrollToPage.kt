/*
 * Suspends until the pager has finished an animated scroll to the given page.
 */
package com.pelrora.gdealz.ui.tab.free

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, index: Int) = pagerState.animateScrollToPage(index)
