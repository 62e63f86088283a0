/*
 * Two fully opaque ARGB colour constants for the app's Compose UI.
 */
package com.pelrora.gdealz.ui.theme

import androidx.compose.ui.graphics.Color

val darkGreen = Color(0xFF2E7D32)
val normalTextColor = Color(0xFF8A8A8A)
