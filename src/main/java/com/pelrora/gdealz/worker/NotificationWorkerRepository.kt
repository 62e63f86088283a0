/*
 * Does the background giveaway check and schedules it. scheduleWork enqueues one unique periodic
 * NotificationWorker; each run calls fetchAndNotify, which fetches the giveaways, replaces the
 * stored list through the DAO and posts one notification for each giveaway id not stored before.
 * Each notification opens FreeGameDetailsActivity for its own giveaway.
 */
package com.pelrora.gdealz.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.pelrora.gdealz.R
import com.pelrora.gdealz.activity.FreeGameDetailsActivity
import com.pelrora.gdealz.db.dao.GiveawaysDao
import com.pelrora.gdealz.models.Giveaway
import com.pelrora.gdealz.network.NetworkResponse
import com.pelrora.gdealz.network.api.GamePowerApi
import com.pelrora.gdealz.network.safeApiCall
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NotificationWorkerRepository @Inject constructor(
    private val giveawaysDao: GiveawaysDao,
    private val gamePowerApi: GamePowerApi,
    @ApplicationContext private val context: Context
) {
    /**
     * Fetches the giveaways, stores them keeping each stored isClaimed, and notifies every one
     * that was not stored before. False when the fetch failed.
     */
    suspend fun fetchAndNotify(): Boolean {
        val response = safeApiCall { gamePowerApi.getGiveaways() }
        // A failed fetch leaves the stored list untouched and makes the worker retry.
        if (response !is NetworkResponse.Success) return false
        // The known ids must be read before replaceGiveaways, or every fetched giveaway would
        // already count as known and none would be notified; on the first run nothing is stored,
        // so every giveaway is notified.
        val knownIds = giveawaysDao.getAllGiveaways().map { it.id }.toSet()
        giveawaysDao.replaceGiveaways(response.value)
        // Only the id decides: a giveaway already stored is not notified again even if its details
        // changed.
        response.value.filter { it.id !in knownIds }.forEach { notify(it) }
        return true
    }

    // The giveaway id is both the notification id and the request code, so each keeps its own.
    private fun notify(giveaway: Giveaway) {
        val intent = Intent(context, FreeGameDetailsActivity::class.java)
            .putExtra(FreeGameDetailsActivity.EXTRA_GIVEAWAY_ID, giveaway.id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_UPDATE_CURRENT puts the new extras into an existing PendingIntent with the same
        // request code; FLAG_IMMUTABLE is required from API 31.
        val contentIntent = PendingIntent.getActivity(
            context, giveaway.id, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // On API 26 and later the notification is shown only if a channel with CHANNEL_ID has been
        // created.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(context.getString(R.string.new_giveaway))
            .setContentText(giveaway.title)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // Posting with an id that is already showing replaces that notification rather than adding
        // another.
        NotificationManagerCompat.from(context).notify(giveaway.id, notification)
    }

    /**
     * Keeps one periodic check while online. The first one runs a period after scheduling, since
     * the Free tab fetches the giveaways itself when opened.
     */
    fun scheduleWork() {
        val request = PeriodicWorkRequestBuilder<NotificationWorker>(PERIOD_HOURS, TimeUnit.HOURS)
            .setInitialDelay(PERIOD_HOURS, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // KEEP leaves an already enqueued request with this name, and its schedule, in place, so
        // calling scheduleWork again does not restart the six-hour wait.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {
        const val CHANNEL_ID = "giveaways"
        /**
         * The unique name that makes repeated scheduleWork calls share one request.
         */
        const val WORK_NAME = "giveaway_notifications"
        /**
         * Used both as the repeat interval and as the first delay; six hours is well above
         * WorkManager's 15-minute minimum period.
         */
        private const val PERIOD_HOURS = 6L
    }
}
