/*
 * Plays two cycles of breathing phases, paced against a fixed start time instead of sleeping for
 * each phase, so delays do not pile up. The in phase always lasts 4 seconds, the other three
 * lengths are read from the state at the start of each cycle, and phases of zero length are left
 * out.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun kotlinx.coroutines.CoroutineScope.breathingExerciseLoop(startTime: Long, stateHolder: MutableState<BreathUiState>, onCue: AudioSource) {
    val pacer = Pacer()
    val cycles = 2
    var loopIndex = 0
    while (loopIndex < cycles) {
        // Reading the state once per cycle means a change made mid-cycle applies from the next
        // cycle.
        val value = stateHolder.value
        val phases = listOf(
            Pair("Breathe in", 4.0),
            Pair("Hold", value.holdInSeconds),
            Pair("Breathe out", value.breatheOutSeconds),
            Pair("Hold", value.holdOutSeconds)
        ).filter { (it.second as Number).toDouble() > 0.0 }
        for (phase in phases) {
            val label = phase.first as String
            val duration = (phase.second as Number).toDouble()
            // Wait until this phase's scheduled start, measured from startTime
            val waitMillis = (pacer.elapsedSeconds * 1000 - (System.nanoTime() - startTime) / 1E06).toLong()
            if (waitMillis > 0L) {
                kotlinx.coroutines.delay(waitMillis)
            }
            // The cue runs in its own child coroutine, so the timing of the next phase does not
            // wait for it.
            launch { prefWriter(onCue, label) }
            pacer.elapsedSeconds += duration
        }
        loopIndex++
    }
}
