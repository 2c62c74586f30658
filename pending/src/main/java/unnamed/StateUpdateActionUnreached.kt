// StateUpdateAction's case that no caller constructs (nothing constructs StateUpdateAction) and whose lines name what no file declares (WalkSessionStore, WalkStopped, WalkState.setStatus): they can't compile.
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.cancel

/**
 * Only index 2 is handled: it clears the flag and tears down a running walk held by WalkState's
 * service. Any other index does nothing.
 */
class StateUpdateActionUnreached(
    private val state: MutableState<Boolean>,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            2 -> {
                state.value = false
                val service: WalkForegroundService? = WalkState.service
                // Stops a running walk and releases everything the service holds.
                if (service != null && service.currentSession != null && !service.isStopping) {
                    // isStopping is set first, so a second call made during the teardown fails the
                    // guard above; it is cleared again near the end.
                    service.isStopping = true
                    service.timerJob?.cancel()
                    service.stopTracking()
                    service.currentSession = null
                    // Tone player cleanup is wrapped so that anything it throws is swallowed and
                    // the rest of the teardown still runs.
                    try {
                        val tonePlayer = service.tonePlayer
                        if (tonePlayer != null) {
                            tonePlayer.disabled = true
                            tonePlayer.scope.cancel()
                            // The inner catch lets the generator reference be nulled even when
                            // release throws.
                            try {
                                tonePlayer.toneGenerator?.release()
                            } catch (_: Throwable) {
                            }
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
                    // The flags and start time are reset only after the store and status are
                    // cleared, so isStopping stays true for the whole teardown.
                    service.isRunning = false
                    service.isStopping = false
                    service.startedAtMillis = 0L
                    // stopSelf is called last, once every field has been reset.
                    service.stopSelf()
                }
            }
        }
    }
}
