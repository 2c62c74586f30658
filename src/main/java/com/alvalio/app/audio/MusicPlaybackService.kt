package com.alvalio.app.audio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.core.app.ServiceCompat
import androidx.core.app.NotificationCompat
import unnamed.NotificationChannels2
import unnamed.NotificationChannels3
import unnamed.PlaybackManager
import unnamed.StringResources
import unnamed.StringUtils
import unnamed.collectPlaybackState

/**
 * Foreground service that keeps music playing with the screen off. [PlaybackManager] owns the
 * player and starts this service with each new playlist; collectPlaybackState pushes every change
 * of queue, queue position or playing flag into [applyTracks], which refreshes the notification and
 * stops the service once the queue is empty. The notification's buttons come back here as
 * "com.alvalio.app.music.*" actions.
 */
class MusicPlaybackService : Service() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate() {
        super.onCreate()
        createChannelIfNeeded()
        enterForeground()
        scope.launch { collectPlaybackState(this@MusicPlaybackService) }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start request must be answered with startForeground, so it is repeated here.
        enterForeground()
        when (intent?.action) {
            ACTION_TOGGLE -> PlaybackManager.togglePlayPause()
            ACTION_NEXT -> PlaybackManager.skipNext()
            ACTION_STOP -> PlaybackManager.stop()
        }
        // Checked after the action, so a STOP ends the service within the same request.
        if (!PlaybackManager.stateFlow.value.isActive) shutDown()
        // A killed process has lost its playlist, so the service is not recreated.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelled first so the collector cannot post after teardown.
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Shows the track at [index] of a queue of [queue] tracks as playing or paused. An empty queue
     * means playback was stopped, which ends the service.
     */
    fun applyTracks(queue: Int, index: Int, playing: Boolean) {
        if (queue <= 0) {
            shutDown()
            return
        }
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, buildNotification(queue, index, playing))
    }

    private fun enterForeground() {
        val state = PlaybackManager.stateFlow.value
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        } else {
            0
        }
        try {
            ServiceCompat.startForeground(
                this,
                NOTIFICATION_ID,
                buildNotification(state.queueSize, state.currentIndex, state.isPlaying),
                type,
            )
        } catch (_: Throwable) {
            // A refused foreground start leaves playback running in the app.
        }
    }

    private fun shutDown() {
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    private fun buildNotification(queue: Int, index: Int, playing: Boolean): Notification {
        val state = PlaybackManager.stateFlow.value
        val openPending = PendingIntent.getActivity(
            this,
            4108,
            Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("open_route", "music"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val title = if (StringUtils.isBlank(state.trackTitle)) StringResources.resolve("Music") else state.trackTitle
        // "3 of 12" follows the subtitle when there is one.
        val position = "${index + 1} of $queue"
        val text = if (StringUtils.isBlank(state.trackSubtitle)) position else "${state.trackSubtitle} \u00b7 $position"

        val builder = NotificationCompat.Builder(this, "sanctuary_playback")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(title)
        builder.setContentText(text)
        builder.setContentIntent(openPending)
        // Ongoing only while playing, so a paused notification can be swiped away.
        builder.setOngoing(playing)
        builder.setOnlyAlertOnce(true)
        builder.setCategory(Notification.CATEGORY_TRANSPORT)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)
        builder.addAction(
            if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
            StringResources.resolve(if (playing) "Pause" else "Play"),
            actionIntent(1, ACTION_TOGGLE),
        )
        builder.addAction(android.R.drawable.ic_media_next, StringResources.resolve("Next"), actionIntent(2, ACTION_NEXT))
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, StringResources.resolve("Stop"), actionIntent(3, ACTION_STOP))
        return builder.build()
    }

    private fun actionIntent(requestCode: Int, action: String): PendingIntent = PendingIntent.getService(
        this,
        requestCode,
        Intent(this, MusicPlaybackService::class.java).setAction(action),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )

    /** Music posts to the audio playback channel, created here if nothing has created it yet. */
    private fun createChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            if (NotificationChannels2.getPlaybackChannel(nm) == null) {
                val channel = NotificationChannels2.createPlaybackChannel(StringResources.resolve("Audio session playback"))
                NotificationChannels2.describePlaybackChannel(channel)
                NotificationChannels3.hideBadge(channel)
                nm.createNotificationChannel(channel)
            }
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 4108
        private const val ACTION_TOGGLE = "com.alvalio.app.music.TOGGLE"
        private const val ACTION_NEXT = "com.alvalio.app.music.NEXT"
        private const val ACTION_STOP = "com.alvalio.app.music.STOP"
    }
}
