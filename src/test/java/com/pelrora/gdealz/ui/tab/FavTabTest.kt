package com.pelrora.gdealz.ui.tab

import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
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
import androidx.test.espresso.Espresso.pressBack
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.activity.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class FavTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun waitFor(text: String, count: Int = 1) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().size >= count
    }

    private fun role(role: Role) = SemanticsMatcher.expectValue(SemanticsProperties.Role, role)

    private fun tab(label: String) = rule.onNode(hasText(label) and role(Role.Tab))

    // A stored country keeps the Deals tab from opening its country dialog.
    private fun launch(test: () -> Unit) {
        context.getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("Favorites")
            test()
        }
    }

    // Saves the CheapShark deal of the game from its screen once its price has loaded.
    private fun saveFavourite(title: String, price: String, saved: Long) {
        rule.onNode(hasSetTextAction()).performTextReplacement(title)
        rule.onNode(hasText("Search") and role(Role.Button)).performClick()
        waitFor(title, 3)
        rule.onAllNodesWithText(title).onLast().performClick()
        waitFor(price)
        System.out.println("DBGTREE " + rule.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().size + " " + rule.onAllNodes(androidx.compose.ui.test.isRoot())[0].printToString(100))
        rule.onNodeWithContentDescription("Favorite").performClick()
        // The save runs in the screen's view model scope, which going back too soon cancels.
        val path = context.getDatabasePath("gdealz_database").path
        try { rule.waitUntil(5_000) {
            SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY).use {
                DatabaseUtils.queryNumEntries(it, "`fav-deals`").also { n -> System.out.println("DBG $title $n") } == saved
            }
        } } catch (e: Throwable) { Thread.getAllStackTraces().forEach { (t, st) -> System.out.println("DBGTHREAD " + t.name + " " + t.state + "\n  " + st.take(25).joinToString("\n  ")) }; throw e }
        pressBack()
    }

    @Test
    fun savedFavouritesAreListedAndDeleteAndDeleteAllRemoveThem() = launch {
        tab("Search").performClick()
        saveFavourite("Iron Orchard", "$13.99", saved = 1)
        saveFavourite("Neon Rally", "$8.99", saved = 2)
        tab("Favorites").performClick()
        waitFor("Neon Rally")
        rule.onNodeWithText("Iron Orchard").assertExists()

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
