package com.alvalio.app.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.UpdateManager

/** The periodic update check AlvaLioApp enqueues every 3 hours; a failed check is retried. */
class UpdateCheckWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return if (UpdateManager.checkNow()) Result.success() else Result.retry()
    }
}
