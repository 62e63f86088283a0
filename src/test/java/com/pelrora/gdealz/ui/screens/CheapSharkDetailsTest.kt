/*
 * Drives the app through the Search tab to two CheapShark results and checks each details screen:
 * a deal page with its prices and outgoing link, and a Steam page with Steam data. Each test then
 * saves a favourite, waits until it is in the database, goes back and reopens it from the
 * Favorites tab. The rule launches MainActivity itself, and the helpers wait on visible text for
 * up to 15 seconds.
 */
package com.pelrora.gdealz.ui.screens

import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import com.pelrora.gdealz.di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// The CheapShark screens, opened from Search tab results like a user would, then from the Fav tab.
@RunWith(AppTestRunner::class)
class CheapSharkDetailsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits until at least count nodes show the text, since some titles appear in several places
     * at once.
     */
    private fun waitFor(text: String, count: Int = 1) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().size >= count
    }

    /**
     * Matches nodes whose semantics Role equals role, to tell a tab or button from plain text with
     * the same label.
     */
    private fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    private fun tab(label: String) = rule.onNode(hasText(label) and role(Role.Tab))

    // The CheapShark result is the last row with the title, after the typed query and ITAD's row.
    private fun openSearchResult(title: String) {
        waitFor("Search")
        tab("Search").performClick()
        // hasSetTextAction finds the single text field; onNode fails if more than one matches.
        rule.onNode(hasSetTextAction()).performTextInput(title)
        rule.onNode(hasText("Search") and role(Role.Button)).performClick()
        // Waiting for all three matches ensures the CheapShark row has arrived before onLast picks
        // it.
        waitFor(title, 3)
        rule.onAllNodesWithText(title).onLast().performClick()
    }

    // Saves the favourite with the heart (the last button in the top bar, beside the title), goes
    // back once it is stored (leaving cancels the view model's write) and reopens it from Fav.
    private fun favouriteAndReopen(title: String) {
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasAnyChild(hasText(title)))).onLast()
            .performClick()
        // The test opens its own database handle to poll the stored favourites and closes it once
        // the title is there.
        val db = DatabaseModule.provideDatabase(rule.activity)
        rule.waitUntil(15_000) {
            // Lets the main looper resume the view model's write between checks.
            rule.waitForIdle()
            runBlocking { db.favDealsDao().getAllFavDeals().first() }.any { it.title == title }
        }
        db.close()
        // Back runs on the UI thread, where the dispatcher has to be called.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Favorites")
        tab("Favorites").performClick()
        // The Favorites list shows the title once its flow emits the saved row.
        waitFor(title)
        rule.onNodeWithText(title).performClick()
    }

    @Test
    fun dealLookupShowsTheDealOpensItsLinkAndReopensFromFavourites() {
        openSearchResult("Iron Orchard")
        waitFor("GOG")
        // 10.00 of 20.00: a sale price that is a whole ten is a discount, not free.
        rule.onNodeWithText("$10.00").assertExists()
        rule.onNodeWithText("$20.00").assertExists()
        // 50% off matches 10.00 being half of the 20.00 price.
        rule.onNodeWithText("50% off").assertExists()
        rule.onNodeWithText("Free").assertDoesNotExist()
        rule.onNodeWithText("Grab the deal").performClick()
        // nextStartedActivity returns the intent Robolectric recorded when the button started an
        // activity.
        val opened = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link goes to the redirect path with the deal's id as its only query.
        assertEquals("/redirect", opened.data?.path)
        assertEquals("dealID=dIO07a", opened.data?.query)

        favouriteAndReopen("Iron Orchard")
        // Grab the deal showing again means the reopened favourite leads back to the deal page.
        waitFor("Grab the deal")
    }

    @Test
    fun steamPageShowsSteamDataAndTheDealAndReopensFromFavourites() {
        // This game has no PC requirements, which Steam sends as [].
        val about = "Chart the edges of a universe that keeps rewriting itself."
        openSearchResult("Void Cartographer")
        waitFor("Steam")
        rule.onNodeWithText("$5.99").assertExists()
        rule.onNodeWithText("86").assertExists()
        rule.onNodeWithText("Very Positive").assertExists()
        // performScrollToNode fails if no node with the about text exists in the first scrollable
        // list, so this checks the description is shown despite the empty requirements.
        rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(about))

        favouriteAndReopen("Void Cartographer")
        // Seeing METACRITIC after reopening means the favourite leads back to the Steam page.
        waitFor("METACRITIC")
    }
}
