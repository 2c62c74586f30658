package com.alvalio.app.data

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.alvalio.app.R
import unnamed.NotificationChannels2
import unnamed.SafetySharing
import unnamed.StringResources

/**
 * Sends SafetySharing's outbox once the network is back ("safety_outbox" work). An action that must
 * be tried again makes the work retry with the backoff flushOrSchedule set.
 */
class SafetyApiWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        SafetySharing.init(applicationContext)
        return if (SafetySharing.flushOutbox()) Result.success() else Result.retry()
    }

    // Emergency alerts run as expedited work, which before Android 12 runs in the foreground with
    // this notice on the "safety_sync" channel.
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val context = applicationContext
        if (Build.VERSION.SDK_INT >= 26) {
            val nm = context.getSystemService(NotificationManager::class.java)
            if (nm != null) {
                NotificationChannels2.noOp()
                val channel = NotificationChannels2.createSafetySyncChannel(StringResources.get("Safety messages"))
                NotificationChannels2.describeSendingChannel(channel)
                nm.createNotificationChannel(channel)
            }
        }
        val notification = NotificationCompat.Builder(context, "safety_sync")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(StringResources.get("Sending your safety message"))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        return ForegroundInfo(2201, notification)
    }
}
