/*
 * Tests the Free tab and the giveaway notifications. The UI test claims the newest giveaway
 * through its details screen. It then launches a second MainActivity, so the list is fetched again
 * and the claim must have been kept, and unclaims the giveaway there. The worker test builds
 * NotificationWorker through the WorkManager factory that GDealzApp supplies and runs it twice:
 * the first run must post one notification per giveaway and the second none. The first
 * notification's tap intent must then open FreeGameDetailsActivity on that giveaway, where
 * grabbing it marks it claimed.
 */
package com.pelrora.gdealz.ui.tab

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.pelrora.gdealz.AppTestRunner
import com.pelrora.gdealz.GDealzApp
import com.pelrora.gdealz.activity.FreeGameDetailsActivity
import com.pelrora.gdealz.activity.MainActivity
import com.pelrora.gdealz.worker.NotificationWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

// Tall enough for all five giveaways of the stand-in to be composed at once.
@Config(qualifiers = "w400dp-h1400dp")
@RunWith(AppTestRunner::class)
class FreeTabTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<GDealzApp>()
    private val newest = "Moonlit Gardens Seed Bundle"

    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The Free tab is matched by text and the Tab role so that other nodes reading Free don't
     * match; waiting for Claimed shows the tab's claimed/unclaimed switch is on screen.
     */
    private fun openFreeTab() {
        val freeTab = hasText("Free") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        rule.waitUntil(10_000) { rule.onAllNodes(freeTab).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(freeTab).performClick()
        waitFor("Claimed")
    }

    @Test
    fun claimingMovesAGiveawayToClaimedAcrossARefreshAndUnclaimingMovesItBack() {
        // A stored country keeps the Deals tab from opening its country dialog on start.
        app.getSharedPreferences("gdealz_preferences", Context.MODE_PRIVATE)
            .edit { putString("country_code", "US") }
        ActivityScenario.launch(MainActivity::class.java).use {
            openFreeTab()
            waitFor(newest)
            listOf(newest, "Skyline Drifters Early Access Beta", "Quiet Forge (GOG) Giveaway", "Expired")
                .forEach { rule.onNodeWithText(it).assertIsDisplayed() }
            // Nothing is claimed yet, so the Claimed list shows its empty text; the test then goes
            // back to Unclaimed.
            rule.onNodeWithText("Claimed").performClick()
            rule.onNodeWithText("Nothing claimed yet").assertIsDisplayed()
            rule.onNodeWithText("Unclaimed").performClick()

            rule.onNodeWithText(newest).performClick()
            // Grab deal must start an activity whose data ends in the giveaway's link path;
            // Robolectric records the started activity instead of opening it.
            rule.onNodeWithText("Grab deal").performClick()
            assertTrue(shadowOf(app).nextStartedActivity.dataString!!.endsWith("/go/giveaway/3105"))
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        }
        // A new activity fetches the giveaways again.
        ActivityScenario.launch(MainActivity::class.java).use {
            openFreeTab()
            rule.onNodeWithText("Claimed").performClick()
            // The newest giveaway must now be under Claimed in the new activity, which shows the
            // claim outlived the refetch.
            waitFor(newest)
            rule.onNodeWithText(newest).performClick()
            rule.onNodeWithText("Mark as unclaimed").performClick()

            // Unclaiming moves it back, leaving Claimed empty and the giveaway under Unclaimed.
            waitFor("Nothing claimed yet")
            rule.onNodeWithText("Unclaimed").performClick()
            rule.onNodeWithText(newest).assertIsDisplayed()
        }
    }

    @Test
    fun workerNotifiesEachNewGiveawayOnceAndItsTapOpensTheGiveaway() {
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        runWorker()
        // Five notifications, one for each of the five giveaways, since none has been notified
        // before this first run.
        assertEquals(5, shadowOf(notificationManager).allNotifications.size)
        // The tap intent is read from the notification with id 3101 through Robolectric's
        // PendingIntent shadow, so it can be launched later.
        val tap = shadowOf(shadowOf(notificationManager).getNotification(3101).contentIntent).savedIntent

        // Clearing the posted notifications lets the next count show only what the second run
        // posts, not what remains from the first.
        notificationManager.cancelAll()
        runWorker()
        assertEquals(0, shadowOf(notificationManager).allNotifications.size)

        // Launching the saved intent on its own checks that it carries enough to open that
        // giveaway's details.
        ActivityScenario.launch<FreeGameDetailsActivity>(tap).use {
            waitFor("Claim Lantern Depths for free and keep it forever.")
            rule.onNodeWithText("Grab deal").performClick()
            rule.onNodeWithText("Mark as unclaimed").assertIsDisplayed()
        }
    }

    // Builds the worker with the factory the app hands WorkManager and runs it once.
    private fun runWorker() = runBlocking {
        val factory = app.workManagerConfiguration.workerFactory
        // The Runnable::run executors and the direct task executor run everything on the calling
        // thread; the progress and foreground updaters throw, so a worker that reports progress or
        // goes foreground fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Runnable::run, Dispatchers.Default, WorkManagerTaskExecutor(Runnable::run), factory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") }
        )
        // The factory is asked for the worker by class name, as WorkManager would ask it; doWork
        // is then called directly and runBlocking waits for it to finish.
        val worker = factory.createWorker(app, NotificationWorker::class.java.name, params)
        (worker as CoroutineWorker).doWork()
    }
}
