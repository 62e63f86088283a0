/*
 * Draws a single placeholder block filled with shimmerBrush and rounded to 8dp, matching the boxes
 * of the deal card skeleton.
 */
package com.pelrora.gdealz.ui.tab.deals.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelrora.gdealz.util.shimmerBrush

/**
 * One shimmering block; the caller gives its size.
 */
@Composable
fun ShimmerStack(modifier: Modifier) {
    // The background is chained after the caller's modifier. Any size or padding from the caller
    // applies first, and the fill covers only the area inside that padding.
    Box(
        modifier = modifier.background(
            brush = shimmerBrush(),
            shape = RoundedCornerShape(8.dp)
        )
    )
}
