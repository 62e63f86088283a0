/*
 * Runs one giveaway check in the background: success when the repository's fetch went through,
 * retry otherwise, so WorkManager runs it again after its backoff.
 */
package com.pelrora.gdealz.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class NotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: NotificationWorkerRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result =
        if (repository.fetchAndNotify()) Result.success() else Result.retry()
}
