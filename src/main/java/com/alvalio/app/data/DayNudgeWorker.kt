package com.alvalio.app.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.time.LocalDateTime
import unnamed.NudgeScheduler

/**
 * Runs at the planned time of a day nudge: posts the nudge of the "kind" it carries ("steps" or
 * "streak") if it still applies, then plans the next ones.
 */
class DayNudgeWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Work without a kind posts nothing and plans no next run.
        val kind = inputData.getString("kind") ?: return Result.success()
        val ctx = applicationContext
        NudgeScheduler.maybeSendNudge(ctx, kind)
        // Five minutes on, so the slot that just fired counts as passed and moves to tomorrow.
        NudgeScheduler.scheduleNudges(ctx, LocalDateTime.now().plusMinutes(5L))
        return Result.success()
    }
}
