/*
 * Sets triggeredState after a 30-second delay, but only if enabledState was true at the start and
 * is still true after the wait.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagSetter(
    val enabledState: MutableState<Boolean>,
    val triggeredState: MutableState<Boolean>,
) {

    suspend fun run() {
        // A flag that is already set skips the wait entirely.
        if (!enabledState.value || triggeredState.value) return
        delay(30_000L)
        if (enabledState.value) {
            triggeredState.value = true
        }
    }
}
