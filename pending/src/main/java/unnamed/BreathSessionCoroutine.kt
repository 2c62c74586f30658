package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs one breath-training session: voice-guided session starter, then the breathing exercise
 * and session timer in parallel until [durationMinutes] elapse, then winds everything down.
 */
internal suspend fun CoroutineScope.breathSession(
    context: Context,
    haptics: VibrationHelper,
    sessionScope: CoroutineScope,
    sessionState: MutableState<BreathUiState>,
    isGuiding: MutableState<Boolean>,
    elapsedSeconds: MutableDoubleState,
    durationMinutes: MutableIntState,
    activity: Activity,
    isRunning: MutableState<Boolean>,
    isComplete: MutableState<Boolean>
) {
    // 'es_*' is for español, 'af_*' is for English.
    val defaultVoiceModelId = if (LanguageManager.isSpanish()) "es_heart" else "af_heart"
    val baseVoice = VoiceManager.ensureVoiceDefaults(
        context,
        defaultVoiceModelId,
        "breath"
    )

    // Session starter: a short progression of gentle cues before breathing begins, using the chosen voice.
    // Inject pattern-specific instructions and ensure spacing.
    val pattern = sessionState.value.key
    val patternSpecific = when (pattern) {
        "sleep" -> listOf(
            "Let's breathe together. 4-7-8 breath: In 4 · hold 7 · out 8.",
            "Helps your body settle for sleep."
        )
        "calm" -> listOf(
            "Let's breathe together. Calming breath: In 4 · out 6.",
            "A longer exhale slows your heart rate."
        )
        "box" -> listOf(
            "Let's breathe together. Box breathing: In 4 · hold 4 · out 4 · hold 4.",
            "Steadies a racing mind."
        )
        else -> emptyList()
    }

    val starterCues = listOf(
        "Get comfortable and let your shoulders drop.",
        "Follow the circle, or just my voice."
    ) + patternSpecific

    // Each cue is followed by a 400 ms gap, the last one too, so breathing starts about 400 ms
    // after the final cue is sent.
    for (cue in starterCues) {
        ReminderSender.sendReminder(
            baseVoice,
            cue
        )
        delay(400L)
    }

    isGuiding.value = true
    val p = sessionState.value
    val v = haptics.vibrator
    // Waveform vibration needs API 26, and the varying amplitudes need amplitude control. Without
    // either, the session runs with no haptic pattern.
    if (v != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && v.hasVibrator() && v.hasAmplitudeControl()) {
        val timings = mutableListOf<Long>()
        val amplitudes = mutableListOf<Int>()
        buildWaveform(timings, amplitudes, 4.0, 0.08, 0.6)
        // One short pulse per second of the hold.
        var beat = 0.0
        // Each pass adds 500 + 40 + 460 = 1000 ms, so a 7-second hold gives 7 pulses. The 0.01
        // margin keeps a hold of 6.999 from getting an extra pulse, and a zero hold adds none.
        while (beat < p.holdSeconds - 0.01) {
            timings.add(500L); amplitudes.add(0)
            timings.add(40L);  amplitudes.add(90)
            timings.add(460L); amplitudes.add(0)
            beat += 1.0
        }
        buildWaveform(timings, amplitudes, p.exhaleSeconds, 0.5, 0.02)
        val trailing = p.pauseSeconds
        if (trailing > 0.0) {
            // A pause of 1.5 s becomes 1500 ms of silence.
            timings.add((trailing * 1000).toLong()); amplitudes.add(0)
        }
        // A failed vibrate call must not abort the session.
        runCatching { v.vibrate(createWaveform(timings.toLongArray(), amplitudes.toIntArray())) }
    }

    // Kick off the breathing exercise and the session timer on the same start instant.
    val breathStart = System.nanoTime()
    launch {
        breathingExerciseLoop(
            breathStart,
            sessionState,
            baseVoice
        )
    }

    // Session timer: stops everything once the chosen duration has elapsed.
    while (true) {
        // Waits for the next frame, so elapsed time updates once per frame. This needs a frame
        // clock in the coroutine context.
        withInfiniteAnimationFrameNanos { }
        elapsedSeconds.doubleValue = (System.nanoTime() - breathStart) / 1_000_000_000.0
        // A 5-minute session ends once elapsed reaches 300 s.
        if (elapsedSeconds.doubleValue >= durationMinutes.intValue * 60) {
            // Launched on sessionScope rather than the receiver scope, so it keeps running after
            // this function returns.
            sessionScope.launch { batonBroadcast(baseVoice) }
            runCatching { haptics.vibrator?.cancel() } // Stop the phase cues
            setKeepScreenOn(activity, false)
            isRunning.value = false
            isComplete.value = true
            return
        }
    }
}
