/*
 * Runs playback as a foreground service that mirrors a shared playback controller's state into a
 * notification with open, play/pause and stop actions, and into a partial wake lock held while
 * playing. onCreate enters the foreground, registers the audio-becoming-noisy receiver, builds the
 * media session and starts collecting controller state. Each emission rebuilds the notification
 * and, once the state is no longer active, tears everything down and stops the service.
 * Notification taps come back through onStartCommand as TOGGLE or STOP actions, and onDestroy
 * releases whatever is still held.
 */
package com.alvalio.app.audio

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.media.AudioManager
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

import unnamed.ActionSet
import unnamed.AppBroadcastReceiver
import androidx.core.app.ServiceCompat
import androidx.core.app.NotificationCompat
import unnamed.NotificationChannels2
import unnamed.NotificationChannels3
import unnamed.PlaybackController
import unnamed.PlayerState
import androidx.core.content.ContextCompat
import unnamed.StringResources
import unnamed.StringUtils
import unnamed.isActive
import unnamed.isAmbienceOnly
import unnamed.isComplete
import unnamed.isPlaying
import unnamed.onPlaybackEnded
import unnamed.seekTo
import unnamed.selectedFoundationId
import unnamed.state

/**
 * Foreground service owning the Sanctuary audio session.
 *
 *  • Surfaces a sticky notification with controls so users can pause/stop
 *    without unlocking the phone.
 *  • Subscribes to [PlaybackController.state] to stay in lock-step with UI-driven
 *    play / pause / seek commands.
 *  • Maintains a partial wake lock while playing so the CPU doesn't sleep
 *    while the screen is off.
 *  • Wires an [ActionSet] media session so transport controls route into
 *    [PlaybackController].
 */
class SanctuaryPlaybackService : Service() {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Main.immediate runs the
     * state collector on the main thread, the same thread as the lifecycle callbacks that read and
     * write session and wakeLock.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Null whenever no lock is held by this service; updateWakeLock is the only method that
     * assigns it.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var session: ActionSet? = null

    private val noisyReceiver = AppBroadcastReceiver(2)
    /**
     * Set after registration so onDestroy unregisters only a receiver that was actually
     * registered.
     */
    private var receiverRegistered = false

    override fun onCreate() {
        super.onCreate()
        createChannelIfNeeded()

        // Start in foreground immediately.
        val state = PlaybackController.state.value
        // The media-playback foreground type exists only from API 29; on older releases 0 passes
        // no type.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        } else {
            0
        }
        // Any Throwable from startForeground is swallowed, so onCreate goes on to register the
        // receiver and session even if the service did not reach foreground status.
        try {
            // 4107 is also the id later passed to notify, so each state update replaces this
            // foreground notification rather than posting a second one.
            ServiceCompat.startForeground(
                this,
                4107,
                buildNotification(state),
                type,
            )
        } catch (_: Throwable) {
            // Absorb so the app stays up.
        }

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering broadcasts to this receiver.
        ContextCompat.registerReceiver(
            this,
            noisyReceiver,
            IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY),
            Context.RECEIVER_NOT_EXPORTED,
        )
        receiverRegistered = true

        // Play and pause toggle only when the controller's state differs from the requested one.
        session = ActionSet(
            context = this,
            tag = "AlvaLioSanctuary",
            onPlay = { if (!PlaybackController.state.value.isPlaying) PlaybackController.togglePlayback() },
            onPause = { if (PlaybackController.state.value.isPlaying) PlaybackController.togglePlayback() },
            onSeekTo = { ms -> PlaybackController.seekTo(ms) },
            onStop = null,
            null,
        )

        // A StateFlow hands its current value to a new collector first, so the notification and
        // wake lock match the controller as soon as collection starts.
        scope.launch {
            PlaybackController.state.collect { playerState ->
                val notification = buildNotification(playerState)
                NotificationManagerCompat.from(this@SanctuaryPlaybackService)
                    .notify(4107, notification)

                // Called on every emission; updateWakeLock returns early if a lock is already
                // held, so repeated playing states don't stack locks.
                updateWakeLock(playerState.isPlaying)

                // If the user stopped entirely, release resources and teardown.
                if (!playerState.isActive) {
                    session?.release()
                    // Nulling the field makes the later releases in onStartCommand and onDestroy
                    // no-ops for this session.
                    session = null
                    updateWakeLock(false)
                    stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    // stopSelf leads to onDestroy, which repeats the releases safely because the
                    // fields are already null.
                    stopSelf()
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Each start repeats the foreground call with the current state, including starts sent by the
     * notification's own PendingIntents.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val state = PlaybackController.state.value
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
        } else {
            0
        }
        try {
            ServiceCompat.startForeground(
                this,
                4107,
                buildNotification(state),
                type,
            )
        } catch (_: Throwable) {
            // Best effort.
        }

        // Unknown or missing actions, such as a plain start, fall through and change nothing.
        when (intent?.action) {
            "com.alvalio.app.sanctuary.TOGGLE" ->
                PlaybackController.togglePlayback()
            "com.alvalio.app.sanctuary.STOP" ->
                PlaybackController.onPlaybackEnded()
        }

        // The check reads the state after the action ran, so a STOP that leaves the controller
        // inactive ends the service in the same call.
        if (!PlaybackController.state.value.isActive) {
            // Tear down once playback is no longer active.
            session?.release()
            session = null
            updateWakeLock(false)
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
        // START_NOT_STICKY tells the system not to recreate the service after it is killed.
        return Service.START_NOT_STICKY
    }

    override fun onDestroy() {
        // Cancelling the collector first means no late emission can acquire the wake lock again
        // after the release below.
        scope.cancel()
        if (receiverRegistered) {
            try { unregisterReceiver(noisyReceiver) } catch (_: Throwable) { /* ok */ }
        }
        receiverRegistered = false
        session?.release()
        session = null
        updateWakeLock(false)
        super.onDestroy()
    }

    /**
     * Builds the notification from one snapshot of state, so the title, text and actions always
     * describe the same moment.
     */
    private fun buildNotification(state: PlayerState): Notification {
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking a new one.
        // The route extra is "sanctuary/calm" for a selected id "calm", and "audio" when the id is
        // blank.
        val openIntent = Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra(
                "open_route",
                if (!StringUtils.isBlank(state.selectedFoundationId)) {
                    "sanctuary/${state.selectedFoundationId}"
                } else {
                    "audio"
                },
            )
        // Request codes 4106, 1 and 2 keep the three PendingIntents separate. FLAG_UPDATE_CURRENT
        // refreshes the route extra on each rebuild, and FLAG_IMMUTABLE stops receivers from
        // altering the intents.
        val openPending = PendingIntent.getActivity(
            this,
            4106,
            openIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val togglePending = PendingIntent.getService(
            this,
            1,
            Intent(this, SanctuaryPlaybackService::class.java)
                .setAction("com.alvalio.app.sanctuary.TOGGLE"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        val stopPending = PendingIntent.getService(
            this,
            2,
            Intent(this, SanctuaryPlaybackService::class.java)
                .setAction("com.alvalio.app.sanctuary.STOP"),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // A blank title falls back to "Audio session" before resolving.
        val title = StringResources.resolve(if (StringUtils.isBlank(state.title)) "Audio session" else state.title)
        val subtitle = StringResources.resolve(
            when {
                // The order sets precedence: an ambience-only state shows the ambience text even
                // while playing, and a complete state shows "Complete" before the playing check.
                state.isAmbienceOnly -> "Ambience playing \u00b7 sleep well"
                state.isComplete -> "Complete"
                state.isPlaying -> "Playing"
                else -> "Paused"
            }
        )

        val builder = NotificationCompat.Builder(this, "sanctuary_playback")
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setContentTitle(title)
        builder.setContentText(subtitle)
        builder.setContentIntent(openPending)
        // The notification is marked ongoing only while playing.
        builder.setOngoing(state.isPlaying)
        builder.setShowWhen(true)
        // Because notify runs on every state emission, this limits sound and vibration to the
        // first post.
        builder.setOnlyAlertOnce(true)
        builder.setCategory(Notification.CATEGORY_TRANSPORT)
        builder.setPriority(Notification.PRIORITY_HIGH)
        builder.setVisibility(Notification.VISIBILITY_PUBLIC)

        val toggleTitle = StringResources.resolve(if (state.isPlaying) "Pause" else "Play")
        // The toggle action's icon and label show the action a tap will perform: pause while
        // playing, play otherwise.
        val toggleGlyph = if (state.isPlaying) android.R.drawable.ic_media_pause
            else android.R.drawable.ic_media_play
        builder.addAction(toggleGlyph, toggleTitle, togglePending)
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, StringResources.resolve("Stop"), stopPending)

        return builder.build()
    }

    /**
     * Acquires or releases the partial CPU wake lock held while playing.
     */
    private fun updateWakeLock(active: Boolean) {
        if (active) {
            // The lock is not reference-counted, so one release frees it, and this early return
            // avoids replacing a held lock with a second one.
            if (wakeLock?.isHeld == true) return
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlvaLio:Sanctuary")
            wl.setReferenceCounted(false)
            // 3h safety cap.
            wl.acquire(3 * 60 * 60_000L)
            wakeLock = wl
        } else {
            val existing = wakeLock
            if (existing?.isHeld == true) {
                // A lock that already timed out is not held, so release is skipped, and any throw
                // from release is ignored.
                try { existing.release() } catch (_: Throwable) { /* ok */ }
            }
            wakeLock = null
        }
    }

    private fun createChannelIfNeeded() {
        // Notification channels exist only from API 26, so older releases skip this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // A channel is created only when lookup returns null, so an existing channel is not
            // rebuilt.
            if (NotificationChannels2.getPlaybackChannel(nm) == null) {
                NotificationChannels3.doNothing()
                val channel = NotificationChannels2.createPlaybackChannel(StringResources.resolve("Audio session playback"))
                NotificationChannels2.describePlaybackChannel(channel)
                NotificationChannels3.hideBadge(channel)
                NotificationChannels3.clearSound(channel)
                nm.createNotificationChannel(channel)
            }
        }
    }
}
