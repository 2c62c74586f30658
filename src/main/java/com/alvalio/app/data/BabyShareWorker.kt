// The baby log's family sync that ShareSession.scheduleShareWorker enqueues.
package com.alvalio.app.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.ShareSession

/** Runs one family sync of the shared baby logs; a failed sync is retried. */
class BabyShareWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = runShare()

    suspend fun runShare(): Result =
        if (ShareSession.runLocked(applicationContext).isSuccess) Result.success() else Result.retry()
}
