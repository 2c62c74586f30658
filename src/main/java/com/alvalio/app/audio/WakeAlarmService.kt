package com.alvalio.app.audio

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import com.alvalio.app.R
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.ui.WakeAlarmActivity
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.AlarmSettingsStore
import unnamed.AlarmUiState
import unnamed.DataStores
import unnamed.AudioSource
import androidx.core.app.NotificationCompat
import unnamed.MessageCatalog
import androidx.core.app.NotificationManagerCompat
import unnamed.NotificationChannels2
import unnamed.NotificationChannels3
import unnamed.VoiceManager
import unnamed.WakeAlarmControl
import unnamed.WakeAlarmScheduler
import unnamed.WakeStyle
import unnamed.WakeAlarmPrefsLoader
import unnamed.wakeAlarmJob
import unnamed.appFlags
import unnamed.epochDay
import androidx.core.app.ServiceCompat
import unnamed.text

/**
 * Rings the wake alarm: ringtone ramp-up and per-message voice clips.
 * Runs as a foreground service under a partial wake lock; a full-screen
 * notification opens WakeAlarmActivity.
 *
 * State is exposed via [alarmStateFlow] so WakeAlarmActivity can render
 * its UI without binding.
 */
class WakeAlarmService : Service() {

  companion object {
    const val ACTION_SNOOZE = "com.alvalio.app.wake.SNOOZE"
    const val ACTION_STOP = "com.alvalio.app.wake.STOP"

    /**
     * Kept in the companion so it outlasts any one service instance. Null means no alarm is
     * active.
     */
    private val _alarmState = MutableStateFlow<AlarmUiState?>(null)
    @JvmField val alarmStateFlow: StateFlow<AlarmUiState?> = _alarmState.asStateFlow()
    internal val alarmState: MutableStateFlow<AlarmUiState?> get() = _alarmState
  }

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private var loopJob: Job? = null
  private var player: MediaPlayer? = null
  private var wakeLock: PowerManager.WakeLock? = null
  private var focusRequest: AudioFocusRequest? = null
  private var foregroundShown = false

  override fun onBind(intent: Intent?): IBinder? = null

  /**
   * Promotes the service to the foreground once, with a generic alarm
   * notification.
   */
  private fun showForeground() {
    // Every start path calls this first; the flag stops later starts from promoting again.
    if (foregroundShown) return
    WakeAlarmScheduler.createChannels(this)
    val type =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
      else 0
    runCatching {
      ServiceCompat.startForeground(
        this, 1201, buildNotification(WakeAlarmScheduler.buildGreeting(), "Your alarm is going."), type,
      )
    }
    // Set even when promotion threw, so it is attempted only once per instance.
    foregroundShown = true
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    when (intent?.action) {
      ACTION_SNOOZE -> {
        // Tapped "Snooze" on the notification.
        showForeground()
        WakeAlarmControl.snoozeAlarm(this)
        return START_NOT_STICKY
      }
      ACTION_STOP -> {
        showForeground()
        WakeAlarmControl.cancelSnooze(this)
        return START_NOT_STICKY
      }
      else -> {
        // Fresh trigger.
        showForeground()
        // Only one alarm loop runs; a repeated trigger while ringing leaves it alone.
        if (loopJob?.isActive != true) {
          loopJob = scope.launch { wakeAlarmJob(this@WakeAlarmService) }
        }
      }
    }
    return START_NOT_STICKY
  }

  internal suspend fun runAlarm() {
    val startMs = System.currentTimeMillis()
    // Hold the CPU while the alarm rings even with the screen off. WakeLock
    // auto-expires so a crashed service can't leak it.
    getSystemService(PowerManager::class.java)?.let { pm ->
      val wl = pm.newWakeLock(
        PowerManager.PARTIAL_WAKE_LOCK, "AlvaLio:WakeAlarm",
      )
      // Not reference counted, so the single release in onDestroy frees the lock.
      wl.setReferenceCounted(false)
      // 630,000 ms, 30 s past VOICE_CAP_MS of 600,000 ms, so the lock
      // holds through the whole capped run.
      wl.acquire(VOICE_CAP_MS + 30_000L)
      wakeLock = wl
    }
    // Request audio focus for alarm playback.
    getSystemService(AudioManager::class.java)?.let { am ->
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val req = NotificationChannels3.newFocusRequestBuilder()
          .setAudioAttributes(
            AudioAttributes.Builder()
              .setUsage(AudioAttributes.USAGE_ALARM)
              .build()
          )
          .build()
        focusRequest = req
        runCatching { NotificationChannels2.requestFocus(am, req) }
      }
    }

    // One snapshot, so preference changes made during the alarm are not picked up.
    val prefs = withContext(Dispatchers.IO) { WakeAlarmPrefsLoader(this@WakeAlarmService) }
    val settings = AlarmSettingsStore.readSettings(prefs)
    val gentle = !appFlags(prefs).isFaith
    val dayIndex = epochDay()
    // ROTATE resolves to a concrete style picked by the day index.
    var style = MessageCatalog.findCategory(settings.mode.name, gentle)
    if (style == WakeStyle.ROTATE) {
      val rotation =
        if (gentle) MessageCatalog.alternateTypes else MessageCatalog.defaultTypes
      // floorMod keeps the index in range even for a negative day; day 20000 with three styles
      // picks index 2.
      style = rotation[Math.floorMod(dayIndex, rotation.size)]
    }
    // Maps by ordinal, so reordering WakeStyle changes which set each style gets. Styles 3 and 4
    // share one set.
    val banks = when (style.ordinal) {
      0 -> MessageCatalog.morningPrayers
      1 -> MessageCatalog.scriptureVerses
      2 -> MessageCatalog.motivationalMessages
      3, 4 -> MessageCatalog.calmMessages
      else -> throw NoWhenBranchMatchedException()
    }
    // The same day index picks the set, so the messages stay fixed for a day and change the next.
    var messages = banks[Math.floorMod(dayIndex, banks.size)] as List<String>
    val hourNow = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    // Outside the morning hours, skip a leading "Good morning" line.
    if (hourNow !in 3..11 && messages.size >= 2 && messages.first().startsWith("Good morning")) {
      messages = messages.drop(1)
    }
    val greeting = WakeAlarmScheduler.buildGreeting(prefs[PrefKeys.USER_NAME]?.trim().orEmpty())
    _alarmState.value = AlarmUiState(
      style = style,
      messages = messages,
      currentIndex = -1,
      ringing = false,
      snoozeMinutes = settings.snoozeMinutes,
      gentle = gentle,
    )
    // Re-post the alarm notification with the greeting and the first message.
    val firstMessage = messages.first()
    runCatching {
      NotificationManagerCompat.from(this).notify(
        1201, buildNotification(greeting, firstMessage)
      )
    }
    // The cap covers ringtone and messages together. On timeout or a normal end dismissAlarm runs;
    // a cancel from onDestroy throws past it instead.
    withTimeoutOrNull(VOICE_CAP_MS) {
      playRingtone(seconds = 60, startVolume = 0.1f, endVolume = 1f, rampSeconds = 30)
      // With no clip nothing is played, so each message waits 2,500 + 650 = 3,150 ms; four
      // messages take 12.6 s.
      announce(messages, null)
    }
    WakeAlarmControl.dismissAlarm(this)
  }

  /**
   * Shows each message in turn and plays it through [clip] when one is given;
   * waits longer after a message that was not played.
   */
  suspend fun announce(
    messages: List<String>,
    clip: AudioSource?,
  ) {
    for ((index, message) in messages.withIndex()) {
      _alarmState.value = _alarmState.value?.copy(currentIndex = index, ringing = false)
      val played = clip != null && VoiceManager.playVoiceClip(
        clip, message, baseVolume = 1f, streamType = 4
      )
      if (!played) delay(2_500L)
      delay(650L)
    }
    _alarmState.value = _alarmState.value?.copy(currentIndex = -1)
  }

  /**
   * Play the default alarm ringtone (or the default ringtone) and ramp its
   * volume from [startVolume] to [endVolume] over [rampSeconds]. Loops until
   * [seconds] have elapsed; if playback can't start, just waits that long.
   * Holds [player] so onDestroy can release it.
   */
  suspend fun playRingtone(
    seconds: Int,
    startVolume: Float,
    endVolume: Float,
    rampSeconds: Int,
  ) {
    val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
      ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
      ?: return
    var created: MediaPlayer? = null
    val mp = runCatching {
      MediaPlayer().also { created = it }.apply {
        setAudioAttributes(
          AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        )
        setDataSource(this@WakeAlarmService, uri)
        isLooping = true
        setVolume(startVolume, startVolume)
        prepare()
        start()
      }
    }.getOrNull() ?: run {
      runCatching { created?.release() }
      // Waiting the full duration means the messages start at the same point even when the
      // ringtone can't play.
      delay(seconds * 1000L)
      return
    }
    player = mp
    val tickMs = 250L
    // 60 s at 250 ms per tick is 240 ticks; at least one tick runs even for zero seconds.
    val totalTicks = (seconds * 1000L / tickMs).toInt().coerceAtLeast(1)
    try {
      for (i in 0 until totalTicks) {
        // Tick i is i/4 s in. With a 30 s ramp, tick 60 gives progress 0.5 and volume 0.1 + 0.9 ×
        // 0.5 = 0.55. Volume reaches 1 at tick 120 and stays there.
        val progress = (i * tickMs / 1000f) / rampSeconds.coerceAtLeast(1)
        val v = lerp(startVolume, endVolume, progress.coerceIn(0f, 1f))
        runCatching { mp.setVolume(v, v) }
        delay(tickMs)
      }
    } finally {
      // Runs on cancel and timeout too, so the ringtone never outlives this call.
      runCatching { mp.stop() }
      runCatching { mp.release() }
      // Clears the field only if it still holds this player.
      if (player === mp) player = null
    }
  }

  private fun lerp(a: Float, b: Float, t: Float): Float = a + (b - a) * t

  private fun buildNotification(title: String, text: String): Notification {
    val tapIntent = Intent(
      this, WakeAlarmActivity::class.java
    ).addFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK or
        Intent.FLAG_ACTIVITY_NO_USER_ACTION
    )
    // Distinct request codes keep the three PendingIntents from replacing each other under
    // FLAG_UPDATE_CURRENT.
    val tapPending = PendingIntent.getActivity(
      this, 3220, tapIntent,
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    // "I'm up" opens the activity; "Snooze" goes straight to this service.
    val stopPending = PendingIntent.getActivity(
      this, 3221, Intent(tapIntent).setAction("com.alvalio.app.wake.UP"),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val snoozePending = PendingIntent.getService(
      this, 3222,
      Intent(this, WakeAlarmService::class.java).setAction(ACTION_SNOOZE),
      PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    val builder = NotificationCompat.Builder(this, "wake_alarm_v1")
    builder.setSmallIcon(R.drawable.ic_notification)
    builder.setContentTitle(text(title))
    builder.setContentText(text(text))
    // Body wraps in the shade instead of being clipped to one line.
    val bigTextStyle = NotificationCompat.BigTextStyle()
    bigTextStyle.bigText(text(text))
    builder.setStyle(bigTextStyle)
    builder.setCategory("alarm")
    builder.setPriority(2)
    builder.setVisibility(1)
    builder.setOngoing(true)
    builder.setSilent(true)
    builder.setFullScreenIntent(tapPending, true)
    builder.setContentIntent(tapPending)
    builder.addAction(0, text("Snooze"), snoozePending)
    builder.addAction(0, text("I'm up"), stopPending)
    return builder.build()
  }

  override fun onDestroy() {
    loopJob?.cancel()
    scope.cancel()
    // The coroutine's finally may later stop and release the same player, so every call on it is
    // wrapped.
    runCatching { player?.stop() }
    runCatching { player?.release() }
    player = null
    focusRequest?.let { req ->
      runCatching {
        getSystemService(AudioManager::class.java)
          ?.let { NotificationChannels3.abandonFocus(it, req) }
      }
    }
    runCatching { wakeLock?.release() }
    // Clears the shared state so the activity sees that no alarm is running.
    _alarmState.value = null
    stopForeground(STOP_FOREGROUND_REMOVE)
    super.onDestroy()
  }
}

/** Longest time the alarm keeps ringing and speaking before it is dismissed. */
private const val VOICE_CAP_MS = 600_000L
