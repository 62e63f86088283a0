package com.pelrora.gdealz

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.activity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun launcherShowsSplashThenDealsAndTheBottomBarSwitchesTabs() {
        val context = ApplicationProvider.getApplicationContext<GDealzApp>()
        context.getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch<MainActivity>(launchIntent).use {
            rule.onNodeWithText("GDealz").assertIsDisplayed()
            rule.mainClock.autoAdvance = true
            waitForText("Quiet Forge")
            for ((tab, shown) in listOf(
                "Free" to "Free games", "Search" to "Search here", "Favorites" to "Store",
                "Settings" to "Language", "Deals" to "Fresh deals"
            )) {
                rule.onNodeWithText(tab).performClick()
                waitForText(shown)
            }
        }
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
