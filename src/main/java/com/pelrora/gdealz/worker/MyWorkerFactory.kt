/*
 * Lets WorkManager build NotificationWorker with the injected repository: createWorker compares
 * the requested class name exactly and returns a new worker on every call.
 */
package com.pelrora.gdealz.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject

/**
 * WorkManager's factory for the app's one worker; null for any other class lets WorkManager
 * fall back to its default.
 */
class MyWorkerFactory @Inject constructor(
    private val repository: NotificationWorkerRepository
) : WorkerFactory() {
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        if (workerClassName == NotificationWorker::class.java.name) {
            NotificationWorker(appContext, workerParameters, repository)
        } else null
}
