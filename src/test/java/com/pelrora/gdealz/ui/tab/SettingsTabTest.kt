/*
 * Changes the app language from the Settings tab and checks both halves of a per-app locale
 * change. AppLocaleManager must store fr and the row must show Français at once, while the rest of
 * the UI turns French only after the configuration gains fr and the activity is recreated.
 * Robolectric needs that second step done by hand. The country row must still read United States
 * after the switch.
 */
package com.pelrora.gdealz.ui.tab

import android.content.Context
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import com.pelrora.gdealz.util.AppLocaleManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SettingsTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun confirmingALanguageChangesTheAppLocaleAndTheRow() {
        // A stored country keeps the Deals tab from opening its country dialog on start.
        context.getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Settings").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Settings").performClick()

            // The language row shows the current language, English; tapping it opens the choice,
            // and the change is made only on Confirm.
            rule.onNodeWithText("English").performClick()
            rule.onNodeWithText("Français").performClick()
            rule.onNodeWithText("Confirm").performClick()

            // The locale must already be stored before any recreation.
            assertEquals("fr", AppLocaleManager.getLanguageCode(context))
            rule.onNodeWithText("Français").assertIsDisplayed()
            // A language change leaves the country setting as it was.
            rule.onNodeWithText("United States").assertIsDisplayed()

            // What Android does on a per-app locale change: the locale in the configuration, then
            // the activity recreated. The bottom bar and the Settings screen are then in French.
            RuntimeEnvironment.setQualifiers("+fr")
            it.recreate()
            // Langue appears only once French resources are in use, so it marks the recreated
            // screen.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Langue").fetchSemanticsNodes().isNotEmpty() }
            // The screen's title and the bottom bar's label.
            rule.onAllNodesWithText("Paramètres").assertCountEquals(2)
            rule.onNodeWithText("Offres").assertIsDisplayed()
        }
    }
}
