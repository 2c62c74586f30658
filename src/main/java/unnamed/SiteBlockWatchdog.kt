/*
 * Keeps a DNS-based site-blocking VPN running. A unique periodic WorkManager job runs
 * BlockWatchdogWorker every 15 minutes, and checkSiteBlocking performs one check: it waits for app
 * state, tears everything down when blocking is disabled, and otherwise tries to start the VPN and
 * re-reads its running flag three seconds later. The "site_block_watch" preferences hold a
 * consecutive miss count and the times of the last down and Private DNS notices, each notice
 * limited to once per 24 hours. The helpers for starting and stopping the service and cancelling
 * the job swallow their exceptions, so those steps never fail the caller.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.VpnService
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.blocker.BlockWatchdogWorker
import com.alvalio.app.blocker.DnsVpnService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

object SiteBlockWatchdog {
    /**
     * Built around a SupervisorJob, so a failing child coroutine does not cancel its siblings.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    fun cancelWatchdog(context: Context) {
        try {
            // The unique name must match the one used in scheduleWatchdog; any exception is
            // ignored.
            WorkManager.getInstance(context.applicationContext).cancelUniqueWork("site_block_watchdog")
        } catch (e: Throwable) {
        }
    }

    fun prepareVpn(context: Context): Intent? {
        // prepare returns null once VPN consent is already granted, and otherwise an Intent the
        // user must confirm; a thrown exception also yields null here.
        return runCatching { VpnService.prepare(context) }.getOrNull()
    }

    fun showNotice(context: Context, title: String, text: String) {
        // On API 33 and up, the notice is dropped silently unless the POST_NOTIFICATIONS check
        // passes.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val service: NotificationManager = context.getSystemService(NotificationManager::class.java)
            // The channel is created only when it is missing, and only on API 26 and up, where
            // channels exist.
            if (NotificationChannels2.getSiteBlockingChannel(service) == null) {
                NotificationChannels3.doNothing()
                val channel = NotificationChannel("site_blocking", StringResources.resolve("Site blocking"), NotificationManager.IMPORTANCE_LOW)
                channel.description = "When site blocking stops, or Private DNS can get around it"
                NotificationChannels3.hideBadge(channel)
                service.createNotificationChannel(channel)
            }
        }
        // Tapping opens MainActivity with an open_route extra of freedom_block.
        val contentIntent: PendingIntent = PendingIntent.getActivity(
            context,
            2103,
            Intent(context, MainActivity::class.java).setAction("android.intent.action.VIEW").putExtra("open_route", "freedom_block").addFlags(872415232),
            201326592,
        )
        // The fixed id 2102 used below means a newer notice replaces any earlier one still shown.
        val notification: Notification = NotificationCompat.Builder(context, "site_blocking")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(StringResources.resolve(title))
            .setContentText(StringResources.resolve(text))
            .setStyle(NotificationCompat.BigTextStyle().bigText(StringResources.resolve(text)))
            .setPriority(-1)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        try {
            // If the permission is revoked, the SecurityException is swallowed and no notice
            // appears.
            NotificationManagerCompat.from(context).notify(2102, notification)
        } catch (securityException: SecurityException) {
        }
    }

    fun isPrivateDnsHostnameMode(context: Context): Boolean {
        return runCatching {
            // Only the "hostname" mode counts; any failure reading the setting yields false.
            Settings.Global.getString(context.contentResolver, "private_dns_mode") == "hostname"
        }.getOrDefault(false)
    }

    fun scheduleWatchdog(context: Context) {
        // KEEP leaves an already-queued job untouched, so repeated calls do not restart its
        // 15-minute period.
        WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
            "site_block_watchdog",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(BlockWatchdogWorker::class.java, 15L, TimeUnit.MINUTES).build(),
        )
    }

    fun startVpnService(context: Context) {
        try {
            context.applicationContext.startService(Intent(context.applicationContext, DnsVpnService::class.java))
        } catch (exception: Exception) {
        }
    }

    fun stopVpnService(context: Context) {
        try {
            // Stopping sends the STOP action through startService, then cancels the periodic
            // check.
            context.applicationContext.startService(Intent(context.applicationContext, DnsVpnService::class.java).setAction("com.alvalio.app.blocker.STOP"))
        } catch (e: Throwable) {
        }
        cancelWatchdog(context)
    }

    // Restarts the blocking VPN if it is down and counts consecutive misses
    suspend fun checkSiteBlocking(context: Context) {
        AppStore.init(context)
        // Unless the FirstStateWaiter block returns true within 10 seconds, the check ends without
        // touching the stored counters.
        if (withTimeoutOrNull(10000L) { AppStore.ready.first { it } } != true) {
            return
        }
        val settings: AppSettings = AppStore.state.value.settings
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("site_block_watch", 0)
        // Clearing the preferences resets the miss count and both notice times, so blocking starts
        // fresh when it is turned back on.
        if (!settings.enabled) {
            cancelWatchdog(context)
            sharedPreferences.edit().clear().apply()
            return
        }
        // Taken before the 3-second wait, so all notice timing uses the check's start time.
        val currentTimeMillis: Long = System.currentTimeMillis()
        // The service starts only if consent already exists, since a background check cannot show
        // the consent screen; the delay gives the running flag time to change.
        if (!DnsVpnService.runningState.value && !settings.vpnStopped) {
            if (prepareVpn(context) == null) {
                startVpnService(context)
            }
            delay(3000L)
        }
        if (DnsVpnService.runningState.value) {
            sharedPreferences.edit().putInt("misses", 0).apply()
            // At most one notice per day
            if (isPrivateDnsHostnameMode(context) && currentTimeMillis - sharedPreferences.getLong("dnsNoticeMs", 0L) > 86400000L) {
                sharedPreferences.edit().putLong("dnsNoticeMs", currentTimeMillis).apply()
                showNotice(context, "Private DNS can skip site blocking", "Set Private DNS to Off or Automatic in your phone's network settings. Tap for details.")
            }
            return
        }
        // Misses are counted even while paused, though no notice is shown then.
        val i: Int = sharedPreferences.getInt("misses", 0) + 1
        sharedPreferences.edit().putInt("misses", i).apply()
        if (!settings.vpnStopped && currentTimeMillis - sharedPreferences.getLong("downNoticeMs", 0L) > 86400000L) {
            sharedPreferences.edit().putLong("downNoticeMs", currentTimeMillis).apply()
            showNotice(context, "Site blocking stopped", "Tap to turn it back on.")
        }
        // The test is equality, so the action fires once per streak, on the third consecutive miss
        // (about 30–45 minutes down at 15-minute intervals). If the third miss falls while paused,
        // the count passes 3 and this streak never fires.
        if (i == 3 && !settings.vpnStopped) {
            AppStore.dispatch(UiLambdaSwitch(4))
            PartnerSync.scope.launch { DisableProtectionJob().run() }
        }
    }
}
