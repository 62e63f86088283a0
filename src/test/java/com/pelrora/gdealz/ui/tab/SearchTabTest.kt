/*
 * Searches by title from MainActivity's Search tab and checks the result list.
 * createAndroidComposeRule launches MainActivity before each test. search waits for the tab, types
 * the title and presses the Search button; Role tells the tab and the button apart, because both
 * read Search. One test expects each matching title twice and opens the first match, the other
 * expects the empty text.
 */
package com.pelrora.gdealz.ui.tab

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Tall enough for every row of the "lantern" search.
@Config(qualifiers = "h1000dp")
@RunWith(AppTestRunner::class)
class SearchTabTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    private fun search(title: String) {
        waitFor("Search")
        rule.onNode(hasText("Search") and role(Role.Tab)).performClick()
        rule.onNode(hasSetTextAction()).performTextInput(title)
        rule.onNode(hasText("Search") and role(Role.Button)).performClick()
    }

    @Test
    fun aTitleFindsOnlyTheMatchingGamesAndTheFirstOpensItsPage() {
        search("lantern")
        waitFor("Lantern Depths")
        // Each match is listed once by IsThereAnyDeal and once by CheapShark.
        assertEquals(2, rule.onAllNodesWithText("Lantern Depths").fetchSemanticsNodes().size)
        assertEquals(2, rule.onAllNodesWithText("Lantern Depths: Sunken Halls").fetchSemanticsNodes().size)
        // Star Courier doesn't contain lantern, so it must not be listed.
        rule.onNodeWithText("Star Courier").assertDoesNotExist()

        // The first Lantern Depths row must open a page that shows Glowworm Studio.
        rule.onAllNodesWithText("Lantern Depths").onFirst().performClick()
        waitFor("Glowworm Studio")
    }

    @Test
    fun noMatchShowsTheEmptyText() {
        search("no such game")
        // A title with no match must give the No deals found text.
        waitFor("No deals found")
    }
}
