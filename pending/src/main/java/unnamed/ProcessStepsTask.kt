/*
 * Plays MeditationPlayer's segments in order from a start index, updating the shared state flow as
 * each begins. Each segment suspends until it has been spoken, breathed or waited out. After the
 * last one, it rings the bell, marks the state finished, notifies the listener, and then either
 * starts the sleep timer or stops playback.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

private suspend fun processStepsTask(delayMillis: Long, sentenceIndex: Int, scope: CoroutineScope) {
    MeditationPlayer.state.update { it.copy(playing = true) }
    if (delayMillis > 0) delay(delayMillis)

    var idx = sentenceIndex
    // A cancelled scope ends the loop at the next segment boundary and skips the finish steps
    // below.
    while (idx < MeditationPlayer.segments.size && scope.isActive) {
        MeditationPlayer.lastUpdate = SystemClock.elapsedRealtime()
        MeditationPlayer.state.update { it.copy(sentenceIndex = idx) }
        when (val c = MeditationPlayer.segments[idx]) {
            is SpokenLine -> {
                MeditationPlayer.state.update { it.copy(subtitle = c.text, breathPhase = null) }
                MeditationPlayer.speakSentence(c.text)
            }
            is BreathCycle -> {
                MeditationPlayer.breathe(c)
            }
            is Pause -> {
                MeditationPlayer.state.update { it.copy(breathPhase = null) }
                // Pause length is in seconds, so a value of 5 becomes a 5000 ms delay.
                delay(c.seconds * 1000L)
            }
        }
        idx++
    }

    if (!scope.isActive) return
    // This is captured before the finish update, so the listener gets the session as it stood
    // during playback.
    val finished = MeditationPlayer.state.value
    MeditationPlayer.haptics.play(SoundEffect.BELL)
    MeditationPlayer.state.update {
        it.copy(
            finished = true,
            sentenceIndex = MeditationPlayer.segments.size,
            subtitle = "",
            breathPhase = null,
            completedSeconds = it.progressSeconds
        )
    }
    MeditationPlayer.hapticJob?.cancel()
    MeditationPlayer.stateListener?.invoke(finished.session)
    val offset = MeditationPlayer.startOffset
    val narrationScript = finished.narrator == Narrator.NONE
    // The sleep timer starts only with a positive offset and a narrator other than NONE. Otherwise
    // playing turns false 2.5 seconds later.
    if (offset > 0 && !narrationScript) {
        MeditationPlayer.state.update { it.copy(sleepTimerActive = true) }
        MeditationPlayer.startSleepTimer(offset)
    } else {
        MeditationPlayer.sleepTimerJob?.cancel()
        MeditationPlayer.sleepTimerJob = MeditationPlayer.playerScope.launch {
            delay(2_500)
            MeditationPlayer.state.update { it.copy(playing = false) }
        }
    }
}
