package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Shows a hint when listening has neither started nor failed four seconds after a request.
 */
suspend fun listeningTimeout(current: State<Long>, state: MutableState<String?>) {
    // Zero means nothing was requested, so there is no wait and no hint.
    if (current.value == 0L) return
    delay(4_000L)
    val recorderState = VoiceRecorder.state
    // The hint shows only if, after the wait, the recorder is neither running nor reporting an
    // error.
    if (!recorderState.value.running && recorderState.value.error == null) {
        state.value = "Listening didn't start. Check that the microphone is allowed for AlvaLio, then try again."
    }
}
