/*
 * Builds a NotificationChannel from an id, name and importance; the channel takes effect only once
 * passed to NotificationManager.createNotificationChannel.
 */
package com.pelrora.gdealz.util

import android.app.NotificationChannel

object NotificationChannels {
    /**
     * NotificationChannel exists only from API 26, so callers must check the version first.
     */
    @androidx.annotation.RequiresApi(value = android.os.Build.VERSION_CODES.O)
    fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }
}
