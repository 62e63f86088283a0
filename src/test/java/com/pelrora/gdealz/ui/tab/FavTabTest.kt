package com.pelrora.gdealz.ui.tab

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FavTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private fun waitFor(text: String, count: Int = 1) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().size >= count
    }

    private fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    private fun tab(label: String) = rule.onNode(hasText(label) and role(Role.Tab))

    // A stored country keeps the Deals tab from opening its country dialog.
    private fun launch(test: (ActivityScenario<MainActivity>) -> Unit) {
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Favorites")
            test(it)
        }
    }

    // Saves the CheapShark deal of the game from its screen; the price shows once it has loaded.
    private fun saveFavourite(scenario: ActivityScenario<MainActivity>, title: String, price: String) {
        rule.onNode(hasSetTextAction()).performTextReplacement(title)
        rule.onNode(hasText("Search") and role(Role.Button)).performClick()
        waitFor(title, 3)
        rule.onAllNodesWithText(title).onLast().performClick()
        waitFor(price)
        rule.onNodeWithContentDescription("Favorite").performClick()
        scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
    }

    @Test
    fun savedFavouritesAreListedAndDeleteAndDeleteAllRemoveThem() = launch { scenario ->
        tab("Search").performClick()
        saveFavourite(scenario, "Iron Orchard", "$13.99")
        saveFavourite(scenario, "Neon Rally", "$8.99")
        tab("Favorites").performClick()
        waitFor("Neon Rally")
        try { waitFor("Iron Orchard") } catch (e: Throwable) { System.out.println("DEBUGTREE " + rule.onAllNodes(androidx.compose.ui.test.isRoot()).onFirst().printToString()); throw e }

        rule.onNode(hasContentDescription("delete") and hasAnyAncestor(hasText("Iron Orchard")))
            .performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Iron Orchard").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Neon Rally").assertExists()

        rule.onNodeWithText("Delete all").performClick()
        waitFor("Nothing here")
        rule.onNodeWithText("Neon Rally").assertDoesNotExist()
    }

    @Test
    fun aStoreAddedHereIsListedFirstInTheDealsFilterSheet() = launch {
        tab("Favorites").performClick()
        rule.onNodeWithText("Store").performClick()
        waitFor("GOG")
        rule.onNodeWithText("GOG").performClick()
        rule.onNodeWithText("GOG").assertIsOn()

        tab("Deals").performClick()
        waitFor("Fresh deals")
        rule.onNode(hasClickAction() and hasAnySibling(hasText("Fresh deals"))).performClick()
        waitFor("Select stores")
        rule.onAllNodes(role(Role.Checkbox)).onFirst().assert(hasText("GOG"))
    }
}
