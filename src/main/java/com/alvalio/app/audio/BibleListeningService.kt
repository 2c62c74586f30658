package com.alvalio.app.audio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.BibleListeningController
import androidx.core.app.ServiceCompat
import androidx.core.app.NotificationCompat
import unnamed.NotificationChannels3
import unnamed.ReaderNotice
import unnamed.StringResources
import unnamed.StringUtils
import unnamed.observePlaybackJob

/**
 * Foreground service that keeps a Bible chapter being read aloud with the screen off.
 * [BibleListeningController] reads the verses and starts this service; observePlaybackJob feeds
 * every change of what the notification shows into [showReading], which ends the service once
 * listening is over. The notification's buttons come back as "com.alvalio.app.bible.*" actions.
 */
class BibleListeningService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var wakeLock: PowerManager.WakeLock? = null

    override fun onCreate() {
        super.onCreate()
        createChannelIfNeeded()
        enterForeground()
        scope.launch { observePlaybackJob(this@BibleListeningService, this) }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start request must be answered with startForeground, so it is repeated here.
        enterForeground()
        when (intent?.action) {
            ACTION_TOGGLE -> BibleListeningController.togglePlayback()
            ACTION_STOP -> BibleListeningController.reset()
        }
        // Checked after the action, so a STOP ends the service within the same request.
        if (!BibleListeningController.state.value.active) shutDown()
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        scope.cancel()
        updateWakeLock(false)
        super.onDestroy()
    }

    /**
     * Posts [notice] and holds the CPU awake while reading, so the pauses between verses do not
     * put the phone to sleep. Once listening is no longer active, the service ends.
     */
    fun showReading(notice: ReaderNotice) {
        if (!notice.active) {
            shutDown()
            return
        }
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification(notice))
        updateWakeLock(notice.playing)
    }

    private fun enterForeground() {
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        } else {
            0
        }
        try {
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                buildNotification(ReaderNotice.of(BibleListeningController.state.value)),
                type,
            )
        } catch (_: Throwable) {
            // A refused foreground start leaves listening running in the app.
        }
    }

    private fun shutDown() {
        updateWakeLock(false)
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun buildNotification(notice: ReaderNotice): Notification {
        val openPending = PendingIntent.getActivity(
            this,
            4109,
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("open_route", "bible?book=${notice.book}&ch=${notice.chapter}"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        // "Psalms 23"; before the chapter has loaded the book code stands in for its title.
        val title = "${if (StringUtils.isBlank(notice.bookTitle)) notice.book else notice.bookTitle} ${notice.chapter}"
        val text = when {
            notice.error != null -> notice.error
            notice.loading -> StringResources.resolve("Loading\u2026")
            notice.playing && notice.verseCount > 0 ->
                StringResources.resolve("Verse ${notice.verse} of ${notice.verseCount}")
            notice.playing -> StringResources.resolve("Reading")
            else -> StringResources.resolve("Paused")
        }

        val builder = NotificationCompat.Builder(this, "bible_listening")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setContentIntent(openPending)
        builder.setOngoing(notice.playing)
        builder.setOnlyAlertOnce(true)
        builder.setCategory(Notification.CATEGORY_TRANSPORT)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.addAction(
            if (notice.playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
            StringResources.resolve(if (notice.playing) "Pause" else "Play"),
            actionIntent(1, ACTION_TOGGLE),
        )
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, StringResources.resolve("Stop"), actionIntent(2, ACTION_STOP))
        return builder.build()
    }

    private fun actionIntent(requestCode: Int, action: String): PendingIntent = PendingIntent.getService(
        this,
        requestCode,
        Intent(this, BibleListeningService::class.java).setAction(action),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )

    private fun updateWakeLock(active: Boolean) {
        if (active) {
            if (wakeLock?.isHeld == true) return
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlvaLio:BibleListening")
            wl.setReferenceCounted(false)
            // 3 h cap, after which the system releases the lock on its own.
            wl.acquire(3 * 60 * 60_000L)
            wakeLock = wl
        } else {
            val existing = wakeLock
            if (existing?.isHeld == true) {
                try { existing.release() } catch (_: Throwable) { /* ok */ }
            }
            wakeLock = null
        }
    }

    private fun createChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel, with the user's settings for it, is left as it is.
            if (NotificationChannels3.getBibleChannel(nm) == null) {
                val channel = NotificationChannels3.createBibleChannel(StringResources.resolve("Bible listening"))
                NotificationChannels3.setListenDailyDescription(channel)
                NotificationChannels3.hideBadge(channel)
                nm.createNotificationChannel(channel)
            }
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 4109
        private const val ACTION_TOGGLE = "com.alvalio.app.bible.TOGGLE"
        private const val ACTION_STOP = "com.alvalio.app.bible.STOP"
    }
}
