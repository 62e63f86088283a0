/*
 * Checks the Favorites tab of MainActivity. Rows written straight into the Room database through
 * DatabaseModule must appear there and be removable one by one or all at once, and a store chosen
 * on this tab must come first in the Deals tab's store filter. launchOnFavTab stores a country,
 * launches the activity, switches to the Favorites tab and runs the test body while the activity
 * is open. The tab is matched by both text and the Tab role, because the same word can appear
 * elsewhere. waitFor polls for up to fifteen seconds and throws on timeout.
 */
package com.pelrora.gdealz.ui.tab

import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import com.pelrora.gdealz.db.entity.FavDeals
import com.pelrora.gdealz.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FavTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun waitFor(text: String) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Matching on the semantics role tells a tab, button or checkbox apart from other nodes
     * carrying the same text.
     */
    private fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    // A stored country keeps the Deals tab from opening its country dialog.
    private fun launchOnFavTab(test: () -> Unit) {
        context.getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Favorites")
            rule.onNode(hasText("Favorites") and role(Role.Tab)).performClick()
            test()
        }
    }

    @Test
    fun savedFavouritesAreListedAndDeleteAndDeleteAllRemoveThem() {
        // Saved before the app opens the database, as the deal screen's heart saves them.
        DatabaseModule.provideDatabase(context).apply {
            runBlocking {
                favDealsDao().insertFavDeal(FavDeals(0, "dIO07a", "1003", null, "Iron Orchard", null))
                favDealsDao().insertFavDeal(FavDeals(0, "dNR25a", "1013", null, "Neon Rally", null))
            }
        }.close()
        launchOnFavTab {
            waitFor("Neon Rally")
            // Each row has its own delete icon, so the one for Iron Orchard is picked as the icon
            // with that row as an ancestor.
            rule.onNode(hasContentDescription("delete") and hasAnyAncestor(hasText("Iron Orchard")))
                .performClick()
            // The test polls for up to five seconds for the row to leave, then checks that only
            // that row was removed.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Iron Orchard").fetchSemanticsNodes().isEmpty() }
            rule.onNodeWithText("Neon Rally").assertExists()

            rule.onNodeWithText("Delete all").performClick()
            // Nothing here is the tab's empty text, so its appearance shows the list was emptied.
            waitFor("Nothing here")
            rule.onNodeWithText("Neon Rally").assertDoesNotExist()
        }
    }

    @Test
    fun aStoreAddedHereIsListedFirstInTheDealsFilterSheet() = launchOnFavTab {
        // Store opens the store choice on this tab; once clicked, GOG must be toggled on.
        rule.onNodeWithText("Store").performClick()
        waitFor("GOG")
        rule.onNodeWithText("GOG").performClick()
        rule.onNodeWithText("GOG").assertIsOn()

        rule.onNode(hasText("Deals") and role(Role.Tab)).performClick()
        waitFor("Fresh deals")
        // On the Deals tab the filter button is the clickable node beside Fresh deals, as in
        // DealsTabTest.
        rule.onNode(hasClickAction() and hasAnySibling(hasText("Fresh deals"))).performClick()
        waitFor("Select stores")
        // The first checkbox in the Select stores sheet must be GOG, the store just added.
        rule.onAllNodes(role(Role.Checkbox)).onFirst().assert(hasText("GOG"))
    }
}
