/*
 * Wraps content in MaterialTheme with its default colours, typography and shapes.
 */
package com.pelrora.gdealz.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun GDealzTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
