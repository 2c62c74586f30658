/*
 * Runs one exercise step from shared Compose state. It ticks remaining down once a second, then
 * either moves index to the next exercise with that exercise's duration or marks the workout done.
 * Stop or done is checked before every tick, and either one ends the call without advancing.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Counts down once a second with cues in the last three seconds and a spoken warning at ten, then moves on or finishes. */
suspend fun workoutTimerLoop(audio: AudioFeedbackPlayer, exercises: List<ExerciseItem>, onSessionComplete: (CoachRoutine) -> Unit, plan: CoachRoutine, stopped: MutableState<Boolean>, done: MutableState<Boolean>, remaining: MutableIntState, index: MutableIntState, scope: CoroutineScope, cuesOn: MutableState<Boolean>, soundOn: MutableState<Boolean>, autoRead: MutableState<Boolean>, context: Context, completeReported: MutableState<Boolean>) {
    if (stopped.value || done.value) return
    if (remaining.intValue > 0) {
        delay(1_000)
        while (true) {
            if (stopped.value || done.value) return
            remaining.intValue -= 1
            if (remaining.intValue in 1..3) audio.playTone(1)
            // For example, a 45-second exercise speaks at 10, while a rest, a 20-second exercise
            // or index -1 stays silent.
            if (remaining.intValue == 10 && index.intValue >= 0 && !exercises[index.intValue].isRest && exercises[index.intValue].seconds >= 30) {
                CoachScreens.speakCoachText(audio, scope, cuesOn, soundOn, autoRead, context, "Ten seconds.")
            }
            if (remaining.intValue <= 0) break
            delay(1_000)
        }
    }
    val next = index.intValue + 1
    if (next >= exercises.size) {
        audio.playTone(3)
        done.value = true
        CoachScreens.speakCoachText(audio, scope, cuesOn, soundOn, autoRead, context, "Workout complete. Well done.")
        // completeReported lets the completion callback run only once, even if the end is reached
        // again.
        if (!completeReported.value) {
            completeReported.value = true
            onSessionComplete(plan.routine)
        }
    } else {
        audio.playTone(2)
        index.intValue = next
        // When called again, a step with zero seconds skips the countdown and advances at once.
        remaining.intValue = exercises[index.intValue].seconds
        CoachScreens.announceStep(exercises, audio, scope, cuesOn, soundOn, autoRead, context, index.intValue)
    }
}
