package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.cancel

/** Action that updates a boolean [state]; [caseIndex] selects which update runs. */
class StateUpdateAction(
    private val state: MutableState<Boolean>,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        // Any caseIndex outside 0..28 reaches the else branch and sets the state to true.
        when (caseIndex) {
            0 -> {
                state.value = false
            }
            1 -> {
                state.value = false
            }
            2 -> {
                state.value = false
                // With no service, this case only clears the state.
                val service: WalkForegroundService? = WalkState.service
                // Stops a running walk and releases everything the service holds.
                if (service != null && service.currentSession != null && !service.isStopping) {
                    // Set first, so a repeat call while this teardown runs fails the guard above
                    // and does nothing.
                    service.isStopping = true
                    service.timerJob?.cancel()
                    service.stopTracking()
                    service.currentSession = null
                    // A failure while releasing the tone player is swallowed, so the step tracker,
                    // session store, status and stopSelf are still handled.
                    try {
                        val tonePlayer = service.tonePlayer
                        if (tonePlayer != null) {
                            tonePlayer.disabled = true
                            tonePlayer.scope.cancel()
                            try {
                                tonePlayer.toneGenerator?.release()
                            } catch (_: Throwable) {
                            }
                            // Cleared even when release threw, so the failed generator is not
                            // kept.
                            tonePlayer.toneGenerator = null
                        }
                    } catch (_: Throwable) {
                    }
                    service.tonePlayer = null
                    service.stepTracker?.stop()
                    service.stepTracker = null
                    service.lastSample = null
                    WalkSessionStore.clear()
                    WalkState.setStatus(WalkStopped())
                    service.isRunning = false
                    // Safe to clear now because currentSession is already null, which still blocks
                    // a second stop.
                    service.isStopping = false
                    service.startedAtMillis = 0L
                    // Runs last, after the stopped status has been published.
                    service.stopSelf()
                }
            }
            3 -> {
                state.value = false
            }
            4 -> {
                state.value = false
                // The state is cleared even when no service exists to finish the walk.
                WalkState.service?.finishWalk()
            }
            5 -> {
                state.value = false
            }
            6 -> {
                // Flips the current value instead of setting a fixed one.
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
                state.value = true
            }
        }
    }
}
