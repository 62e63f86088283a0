/*
 * Starts the app: one component is built lazily and shared by WorkManager's configuration, the
 * activities and onCreate. onCreate registers the giveaway channel and then asks the component's
 * notification repository to schedule the periodic check. Whichever of these asks first is what
 * builds the component.
 */
package com.pelrora.gdealz

import android.app.Application
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import com.pelrora.gdealz.di.AppComponent
import com.pelrora.gdealz.util.NotificationChannels
import com.pelrora.gdealz.worker.NotificationWorkerRepository
import dagger.hilt.android.HiltAndroidApp

/**
 * Holds the app's hand-written component (no Hilt processor runs) and hands WorkManager the app's
 * worker factory; the manifest removes WorkManager's default initializer for that.
 */
@HiltAndroidApp
class GDealzApp : Application(), Configuration.Provider {

    /**
     * Lazy, so the component and all its singletons exist once per process.
     */
    val component by lazy { AppComponent(this) }

    /**
     * A getter, so every read builds a new Configuration with a new worker factory from the
     * component.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()

    // The giveaway notifications' channel, then their periodic check.
    override fun onCreate() {
        super.onCreate()
        // Notification channels only exist from API 26; older releases post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).createNotificationChannel(
                NotificationChannels.createNotificationChannel(
                    NotificationWorkerRepository.CHANNEL_ID,
                    getString(R.string.free_title),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        component.notificationWorkerRepository().scheduleWork()
    }
}
