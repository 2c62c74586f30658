package com.alvalio.app.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDate
import unnamed.StepTracker2

/**
 * The step sync that MainActivity schedules every 15 minutes as "alvalio_step_sync", so steps are
 * recorded while the app is closed.
 */
class StepSyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        sync(applicationContext)
        return Result.success()
    }

    companion object {
        /**
         * Reads the step counter once, credits the steps since the last reading to today's
         * background ledger and posts the Bible-walk notification when new chapters unlocked.
         * Without the permission, the sensor or a reading within 4 s nothing changes.
         */
        suspend fun sync(context: Context) {
            val sample = StepTracker2.queryStepCounter(context, 4000L) ?: return
            StepTracker2.applyStepBatch(context, sample, LocalDate.now().toString())
            StepTracker2.postBibleWalkNotification(context)
        }
    }
}
