// The daily cloud backup CloudBackup.scheduleBackup enqueues.
package com.alvalio.app.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.CloudBackup

/** Runs the cloud backup; a failed run is retried. */
class BackupWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result =
        if (CloudBackup.runBackup(applicationContext).isSuccess) Result.success() else Result.retry()
}
