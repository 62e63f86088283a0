/*
 * The program's start for this machine, which has no Android device: under Robolectric it starts
 * the stand-in servers (stubs/), then launches the manifest's launcher activity the way Android
 * would (GDealzApp, then MainActivity: the splash, then the Deals tab), walks the bottom bar's tabs
 * and prints the text each screen shows. Run it with ./start.sh.
 */
package com.pelrora.gdealz

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.pelrora.gdealz.activity.MainActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartApp {
    /**
     * An empty rule: it drives Compose in whatever activity the scenario launches instead of
     * launching one itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<GDealzApp>()
        // The manifest's launcher intent, so the start goes through the same entry Android would
        // use; the !! stops here if the package has no launcher activity.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Frames wait until the splash has been shown.
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch<MainActivity>(launchIntent).use {
            // Read once while the clock is held, so the splash is still on screen; turning
            // autoAdvance on afterwards lets the splash finish.
            show("Splash", settle = false)
            rule.mainClock.autoAdvance = true
            show("Deals tab (first run: the country dialog)")
            // The country list is found as the scrollable node that contains Afghanistan, then
            // scrolled until a United States row exists, since text lookups only find composed
            // rows.
            rule.onAllNodes(hasScrollToNodeAction() and hasAnyDescendant(hasText("Afghanistan")))
                .onFirst().performScrollToNode(hasText("United States"))
            // onFirst takes the first node when more than one shows that text.
            rule.onAllNodesWithText("United States").onFirst().performClick()
            show("Deals tab")
            // The walk ends on Deals, so it returns to the first tab; each tab is found by its
            // label and the first match is clicked.
            for (tab in listOf("Free", "Search", "Favorites", "Settings", "Deals")) {
                rule.onAllNodesWithText(tab).onFirst().performClick()
                show("$tab tab")
            }
        }
    }

    /** Prints the texts on screen once they stop changing (the stand-ins answer on other threads). */
    private fun show(title: String, settle: Boolean = true) {
        var text = screenText()
        var same = 0
        // Settles after four equal reads in a row, 250 ms apart, so the screen has stayed the same
        // for at least one second; any change resets the count to 0.
        while (settle && same < 4) {
            Thread.sleep(250)
            val next = screenText()
            same = if (next == text) same + 1 else 0
            text = next
        }
        println("\n== $title ==\n" + text.joinToString("\n") { "  $it" })
    }

    private fun screenText(): List<String> {
        // waitForIdle first, so pending recompositions are applied before the tree is read.
        rule.waitForIdle()
        val lines = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // A node can carry several text pieces and each becomes its own line; editable text is
            // bracketed so input fields stand out.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[${it.text}]" }
            node.children.forEach(::walk)
        }
        // Every root, including dialogs, is walked in the unmerged tree so each text keeps its own
        // node; false lets it return nothing rather than throw when no Compose root exists yet.
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(false)
            .forEach(::walk)
        return lines
    }
}
