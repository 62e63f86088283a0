package com.pelrora.gdealz

import android.app.Application
import androidx.work.Configuration
import com.pelrora.gdealz.di.AppComponent
import dagger.hilt.android.HiltAndroidApp

/**
 * Holds the app's hand-written component (no Hilt processor runs) and hands WorkManager the app's
 * worker factory; the manifest removes WorkManager's default initializer for that.
 */
@HiltAndroidApp
class GDealzApp : Application(), Configuration.Provider {

    val component by lazy { AppComponent(this) }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(component.workerFactory()).build()
}
