package com.alvalio.app.blocker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.SiteBlockWatchdog

/**
 * The periodic site-blocking check SiteBlockWatchdog enqueues every 15 minutes: restarts the DNS
 * VPN when blocking is on but the VPN is down, and counts the misses.
 */
class BlockWatchdogWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        SiteBlockWatchdog.checkSiteBlocking(applicationContext)
        return Result.success()
    }
}
