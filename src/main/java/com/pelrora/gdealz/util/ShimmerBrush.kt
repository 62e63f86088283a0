/*
 * Produces a linear gradient brush whose end point moves from the origin out along the diagonal to
 * (1000, 1000) once a second, then jumps back and starts over.
 */
package com.pelrora.gdealz.util

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * A grey gradient that sweeps across repeatedly, for loading placeholders.
 */
@Composable
fun shimmerBrush(): Brush {
    // The middle stop is more transparent than the two ends, so a paler band runs through the
    // grey.
    val colors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f)
    )
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Read through a delegate, so each animation frame recomposes the caller with the new offset.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Restart),
        label = "shimmer"
    )
    // The start stays at Offset.Zero while the end moves: at offset 500 the three stops span (0,0)
    // to (500,500), and past that the last colour is clamped.
    return Brush.linearGradient(colors, start = Offset.Zero, end = Offset(offset, offset))
}
