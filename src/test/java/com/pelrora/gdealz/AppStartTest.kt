/*
 * Launches MainActivity through the launcher intent with a country already stored, checks the
 * splash, the notification permission request and the toast for its refusal, then clicks every
 * bottom-bar tab and waits for a text that tab shows.
 */
package com.pelrora.gdealz

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun launcherShowsSplashThenDealsAndTheBottomBarSwitchesTabs() {
        val context = ApplicationProvider.getApplicationContext<GDealzApp>()
        // Storing a country before launch lets the Deals tab skip the country dialog and list
        // deals straight away.
        context.getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Holding the clock keeps the splash on screen long enough to assert it.
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch<MainActivity>(launchIntent).use { scenario ->
            rule.onNodeWithText("GDealz").assertIsDisplayed()
            rule.mainClock.autoAdvance = true
            // Quiet Forge appearing means the Deals tab has loaded its list.
            waitForText("Quiet Forge")
            // Main asked for the notification permission once; a refusal is toasted.
            scenario.onActivity {
                val request = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
                // Answering the request by hand with a denial drives the activity's refusal path.
                it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    intArrayOf(PackageManager.PERMISSION_DENIED))
            }
            // ShadowToast records the text of the most recent toast.
            assertEquals("Notifications disabled", ShadowToast.getTextOfLatestToast())
            for ((tab, shown) in listOf(
                "Free" to "Free games", "Search" to "Search here", "Favorites" to "Store",
                "Settings" to "Language", "Deals" to "Fresh deals"
            )) {
                // Each tab is clicked by its label and counts as open once its expected text
                // appears.
                rule.onNodeWithText(tab).performClick()
                waitForText(shown)
            }
        }
    }

    /**
     * Polls for up to 10 seconds until some node shows the text, and fails the test otherwise.
     */
    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
