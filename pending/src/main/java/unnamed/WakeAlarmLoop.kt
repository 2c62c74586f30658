/*
 * Runs the wake-alarm sequence for the service: a short vibration, a quiet four-second ringtone,
 * then spoken announcements in a chosen voice. If that voice is not ready, a separate coroutine is
 * launched with the service and voice, and the loop goes on with a null voice setup. With
 * ringUntilUp the loop runs once: it marks the alarm state as awaiting check-in, posts a
 * notification and rings at rising volume. Otherwise it announces three times, one minute apart.
 */
package unnamed

import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.Preferences
import com.alvalio.app.audio.WakeAlarmService
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun wakeAlarmLoop(
    service: WakeAlarmService,
    preferences: Preferences,
    alarmSettings: AlarmSettings,
    alarms: List<AudioClip>,
    label: String,
    startedAt: Long
) {
    // On API 31 and above the vibrator comes from VibratorManager, and older versions use the
    // deprecated Vibrator service. Either result may be null, so every later call goes through a
    // safe call.
    val vibrator: Vibrator? = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            service.getSystemService(VibratorManager::class.java)?.defaultVibrator
        else -> @Suppress("DEPRECATION") service.getSystemService(Vibrator::class.java)
    }
    // Any exception from vibrating is swallowed, so a vibration failure never stops the ringtone
    // and announcements.
    fun vibrate(pattern: LongArray) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator?.vibrate(VibrationEffects.waveformVibration(pattern))
            else {
                // Before API 26 a repeat index of -1 plays the pattern once without looping.
                @Suppress("DEPRECATION") vibrator?.vibrate(pattern, -1)
            }
        }
        catch (e: Throwable) {
        }
    }
    // Waits 0 ms, buzzes 500 ms, pauses 300 ms, then buzzes 500 ms.
    vibrate(longArrayOf(0, 500, 300, 500))

    service.playRingtone(
        maxSeconds = 4,
        startVolume = 0.12f, endVolume = 0.35f, stepSeconds = 4
    )

    // A stored voice is used only if it matches a built-in voice id; a missing or unknown value
    // falls back to the fixed default.
    val preferredVoice = preferences[PrefKeys.SANCTUARY_VOICE] ?: ""
    val wakeVoice = if (VoiceManager.builtinVoices.any { it.id == preferredVoice })
        preferredVoice
    else "af_heart"
    // ready stays null when the voice is unavailable or setting its defaults throws; announce then
    // receives null.
    val ready = if (VoiceManager.isVoiceAvailable(service, wakeVoice, "wake"))
        try {
            VoiceManager.ensureVoiceDefaults(
                service,
                wakeVoice,
                "wake"
            )
        } catch (e: Throwable) {
            null
        }
    else null
    // This runs in its own SupervisorJob scope, so it is not cancelled along with this loop.
    if (ready == null) CoroutineScope(SupervisorJob()).launch {
        WakeAlarmJob2(
            service,
            wakeVoice
        )
    }

    // With ringUntilUp there is one pass; otherwise three passes with delays only between them,
    // which gives two one-minute waits.
    val maxReminders = if (alarmSettings.ringUntilUp) 1 else 3
    for (reminder in 0 until maxReminders) {
        service.announce(alarms, ready)
        if (alarmSettings.ringUntilUp) {
            WakeAlarmService.alarmState.value =
                WakeAlarmService.alarmState.value?.copy(reminderIndex = -1, awaitingCheckIn = true)
            try {
                NotificationManagerCompat.from(service).notify(
                    1201,
                    service.buildNotification(label, "Time to get up. Snooze or tap “I'm up”.")
                )
            } catch (e: Throwable) {
            }
            // For example, starting 9 minutes ago leaves 60,000 ms, so the ringtone plays for 60
            // s. Past 9.5 minutes the value drops below 30 s, and 30 s is used instead.
            val remaining = 600_000L - (System.currentTimeMillis() - startedAt)
            val seconds = (remaining / 1000).toInt()
            service.playRingtone(
                maxSeconds = if (seconds >= 30) seconds else 30,
                startVolume = 0.25f, endVolume = 1.0f, stepSeconds = 60
            )
        } else if (reminder < maxReminders - 1) {
            delay(60_000L)
        }
    }
}
