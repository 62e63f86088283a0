/*
 * A click handler that navigates to the image preview route with the screenshot's full path, and
 * does nothing when that path is null.
 */
package com.pelrora.gdealz.ui.screens.steam_details.is_there_any_deal

import androidx.navigation.NavHostController
import com.pelrora.gdealz.models.Screenshots
import com.pelrora.gdealz.navigation.Routes

internal class ScreenshotPreviewAction(
    private val screenshot: Screenshots,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val pathFull = screenshot.pathFull
        if (pathFull != null) {
            navController.navigate(Routes.ImagePreview(pathFull))
        }
    }
}
