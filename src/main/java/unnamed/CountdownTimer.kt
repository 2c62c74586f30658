package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Counts [rewindSeconds] down once a second, then switches [state] to [PaceState.ACTIVE]. */
suspend fun countdownTimer(
    rewindSeconds: MutableIntState,
    state: MutableState<PaceState>
) {
    // A start value of zero or below switches to ACTIVE immediately. A start value of 3 takes
    // about 3 seconds.
    while (rewindSeconds.intValue > 0) {
        delay(1000)
        rewindSeconds.intValue -= 1
    }
    state.value = PaceState.ACTIVE
}
