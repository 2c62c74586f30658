/*
 * Implements a no-argument function that writes a Boolean MutableState. The caseIndex fixed at
 * construction chooses which write runs on each call. Most cases clear the flag, some set it and
 * several flip it. Case 4 also finishes the walk on WalkState's service when one is set.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.cancel

/** Action that updates a boolean [state]; [caseIndex] selects which update runs. */
class StateUpdateAction(
    private val state: MutableState<Boolean>,
    private val caseIndex: Int
) : () -> Unit {
    /**
     * Each call repeats the same write, so a toggling case alternates the flag with every
     * invocation.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                state.value = false
            }
            1 -> {
                state.value = false
            }
            3 -> {
                state.value = false
            }
            4 -> {
                // The flag is cleared before finishWalk is called. When WalkState.service is null,
                // only the flag changes.
                state.value = false
                WalkState.service?.finishWalk()
            }
            5 -> {
                state.value = false
            }
            6 -> {
                // Flips the current value: true becomes false, and false becomes true.
                state.value = !state.value
            }
            7 -> {
                state.value = true
            }
            8 -> {
                state.value = false
            }
            9 -> {
                state.value = false
            }
            10 -> {
                state.value = true
            }
            11 -> {
                state.value = false
            }
            12 -> {
                state.value = true
            }
            13 -> {
                state.value = false
            }
            14 -> {
                state.value = true
            }
            15 -> {
                state.value = false
            }
            16 -> {
                state.value = true
            }
            17 -> {
                state.value = false
            }
            18 -> {
                state.value = false
            }
            19 -> {
                state.value = false
            }
            20 -> {
                state.value = false
            }
            21 -> {
                // This case negates what readFlag returns for the state instead of reading
                // state.value directly.
                state.value = !readFlag(state)
            }
            22 -> {
                state.value = true
            }
            23 -> {
                state.value = !state.value
            }
            24 -> {
                state.value = !state.value
            }
            25 -> {
                state.value = !state.value
            }
            26 -> {
                state.value = !state.value
            }
            27 -> {
                state.value = !state.value
            }
            28 -> {
                state.value = false
            }
            else -> {
                // Reached for index 2, for any index above 28 and for negative indices; all of
                // them set the flag to true.
                state.value = true
            }
        }
    }
}
