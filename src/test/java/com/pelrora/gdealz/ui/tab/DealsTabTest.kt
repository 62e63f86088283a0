/*
 * Drives MainActivity through the Deals tab with Compose UI test finders, under AppTestRunner.
 * Each test launches the activity itself, so it can first write or later read the app's shared
 * preferences. waitFor polls the semantics tree for up to ten seconds until a matcher has nodes,
 * or has none when shown is false, and throws on timeout, which fails the test. One test covers
 * the first-run country choice and the code it stores; the other narrows the list by store and
 * price, then clears the filters.
 */
package com.pelrora.gdealz.ui.tab

import android.content.Context
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotSelected
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DealsTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)

    /**
     * fetchSemanticsNodes returns the matches without asserting, so one wait can test for either
     * presence or absence; the empty rule only sees what the activity launched by ActivityScenario
     * composes.
     */
    private fun waitFor(matcher: SemanticsMatcher, shown: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == shown }

    private fun assertAbsent(vararg titles: String) =
        titles.forEach { rule.onAllNodesWithText(it).assertCountEquals(0) }

    @Test
    fun firstRunAsksForACountryThenListsItsDeals() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(hasText("Choose your country"))
            // The country picker is a lazy list, so Germany may not be composed until the list is
            // scrolled to the key DE; the list is found as the scrollable node holding
            // Afghanistan.
            rule.onNode(hasScrollToKeyAction() and hasAnyDescendant(hasText("Afghanistan")))
                .performScrollToKey("DE")
            rule.onNodeWithText("Germany").performClick()

            // The stand-in's newest deal, Quiet Forge at $0.99, in euros.
            waitFor(hasText("€0.91"))
            rule.onNodeWithText("Quiet Forge").assertExists()
            assertAbsent("Choose your country")
            // Picking a country must persist its code under country_code in gdealz_preferences,
            // the key the other tab tests write to skip this dialog.
            assertEquals("DE", preferences.getString("country_code", null))
        }
    }

    @Test
    fun storeAndPriceFiltersNarrowTheListAndClearAllRestoresIt() {
        // With a country already stored, the first-run dialog is skipped and the deals list loads
        // in US dollars.
        preferences.edit { putString("country_code", "US") }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor(hasText("Skyline Drifters"))
            // The filter button has no text of its own, so it is found as the clickable node
            // beside the Fresh deals heading.
            rule.onNode(hasClickAction() and hasAnySibling(hasText("Fresh deals"))).performClick()
            rule.onNode(hasText("Steam") and isToggleable()).performClick()
            rule.onNodeWithText("Price").performClick()
            // The two radio buttons sit side by side; "Any" is the selected one.
            rule.onNode(hasClickAction() and hasAnySibling(hasText("Range")) and isNotSelected()).performClick()
            // The range's field is the only text-input node on screen, so hasSetTextAction finds
            // it; 5 becomes the up-to-$5 bound.
            rule.onNode(hasSetTextAction()).performTextInput("5")
            rule.onNodeWithText("Apply filters").performClick()

            // Steam deals up to $5: the Epic deal and the dearer Steam deals are gone.
            waitFor(hasText("Skyline Drifters"), shown = false)
            rule.onNodeWithText("Quiet Forge").assertExists()
            rule.onNodeWithText("Pixel Harbor").assertExists()
            // Apply filters being gone shows the sheet has closed.
            assertAbsent("Star Courier", "Lantern Depths", "Apply filters")

            rule.onNodeWithText("Clear all").performClick()
            waitFor(hasText("Skyline Drifters"))
            // Clear all must disappear once nothing is filtered any more.
            assertAbsent("Clear all")
        }
    }
}
