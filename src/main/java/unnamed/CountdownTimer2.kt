/*
 * Runs one step of a workout countdown. It ticks the shared secondsLeft state down once a second,
 * plays a tone in the last three seconds, and speaks a ten-second warning on long non-rest steps.
 * It then advances stepIndex and loads the next step's duration into secondsLeft.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

class CountdownTimer2(
    private val cancelled: Boolean,
    private val listener: AudioFeedbackPlayer,
    private val steps: List<ProgramDay>,
    private val isShown: State<Boolean>,
    private val secondsLeft: MutableIntState,
    private val stepIndex: MutableIntState
) {
    suspend fun run() {
        if (cancelled) return
        if (isShown.value) return

        // A step that starts at zero or below skips the countdown and advances at once.
        if (secondsLeft.intValue > 0) {
            delay(1000L)

            while (true) {
                secondsLeft.intValue -= 1

                if (secondsLeft.intValue in 1..3) {
                    listener.playTone(1)
                }

                if (secondsLeft.intValue == 10) {
                    val currentStep = steps[stepIndex.intValue]
                    if (!currentStep.isRest && currentStep.durationSeconds >= 30) {
                        listener.speak("Ten seconds.", true)
                    }
                }

                // Example: from 5 the loop counts 4, 3, 2, 1, 0, plays tones at 3, 2 and 1, and
                // stops at 0 without a final delay.
                if (secondsLeft.intValue <= 0) break
                delay(1000L)
            }
        }

        stepIndex.intValue += 1

        val nextStep = steps.getOrNull(stepIndex.intValue)
        // Past the last step stepIndex still grows, and secondsLeft keeps its value of zero or
        // below.
        if (nextStep != null) {
            secondsLeft.intValue = nextStep.durationSeconds
        }
    }
}
