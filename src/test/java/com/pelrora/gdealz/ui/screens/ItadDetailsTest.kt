/*
 * Opens two IsThereAnyDeal deals from the Deals tab, one that has a Steam page and one that does
 * not, checks what each details screen shows, previews a screenshot, then saves each as a
 * favourite and reopens it from the Favorites tab. Each test launches MainActivity itself under an
 * empty rule, after a country has been stored so the Deals tab lists deals at once.
 */
package com.pelrora.gdealz.ui.screens

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import com.pelrora.gdealz.di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

// The IsThereAnyDeal screens, opened from the Deals tab like a user would, then from the Fav tab.
@RunWith(AppTestRunner::class)
class ItadDetailsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Before
    fun country() {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
    }

    /**
     * Waits until at least count nodes show the text, since a name can appear in several places at
     * once.
     */
    private fun waitFor(text: String, count: Int = 1) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().size >= count
    }

    private fun tab(label: String) = rule.onNode(
        hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
    )

    /**
     * Every scroll here goes through the first scrollable node on screen.
     */
    private fun list() = rule.onAllNodes(hasScrollToNodeAction()).onFirst()

    private fun openDeal(title: String) {
        // Quiet Forge appearing means the Deals list has loaded before it is scrolled for the
        // wanted title.
        waitFor("Quiet Forge")
        // Scrolling first makes sure the row exists before it is clicked.
        list().performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performClick()
    }

    // Saves the favourite, goes back once it is stored (leaving cancels the view model's write),
    // and reopens the game from the Fav tab.
    private fun ActivityScenario<MainActivity>.favouriteAndReopen(title: String) {
        // The favourite button is found by its content description.
        rule.onNodeWithContentDescription("Favorite").performClick()
        // A separate database handle, opened from the application context, used only for polling
        // and closed afterwards.
        val db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        rule.waitUntil(15_000) {
            // Idling between polls gives the main looper a chance to run the pending write.
            rule.waitForIdle()
            runBlocking { db.favDealsDao().getAllFavDeals().first() }.any { it.title == title }
        }
        db.close()
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        // Fresh deals shows the Deals tab is back before switching to Favorites.
        waitFor("Fresh deals")
        tab("Favorites").performClick()
        waitFor(title)
        rule.onNodeWithText(title).performClick()
    }

    @Test
    fun steamPageShowsGameSteamAndPricesPreviewsAScreenshotAndReopensFromFavourites() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openDeal("Quiet Forge")
            // Developer and publisher from Steam, reviews from IsThereAnyDeal, the Steam deal's
            // regular price from the prices.
            waitFor("Anvil & Ash", 2)
            rule.onNodeWithText("1K").assertExists()
            list().performScrollToNode(hasText("$19.99"))

            list().performScrollToNode(hasText("Screenshots"))
            // The screenshot row is the node with a horizontal scroll range; its first clickable
            // child is the first screenshot.
            val horizontalRow = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
            rule.onAllNodes(hasClickAction() and hasParent(horizontalRow)).onFirst().performClick()
            // Preview appears once the screenshot has been opened.
            waitFor("Preview")
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitFor("Anvil & Ash", 2)

            // Back on the Steam page, not game info.
            scenario.favouriteAndReopen("Quiet Forge")
            // Visit Website after reopening means the favourite leads back to the Steam page.
            waitFor("Visit Website")
        }
    }

    @Test
    fun gameWithoutSteamFallsBackToGameInfoInPlaceOfThePageAndReopensFromFavourites() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openDeal("Ember Wardens")
            // Two Hearthfire nodes show the game info page has loaded.
            waitFor("Hearthfire", 2)
            // Both $59.99 and Action RPG must be reachable by scrolling, so both are on the page.
            list().performScrollToNode(hasText("$59.99"))
            list().performScrollToNode(hasText("Action RPG"))

            scenario.favouriteAndReopen("Ember Wardens")
            // The reopened favourite shows the same game info page again.
            waitFor("Hearthfire", 2)
        }
    }
}
