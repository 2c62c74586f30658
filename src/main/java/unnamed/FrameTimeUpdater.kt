package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope

/** Endless frame loop that keeps [state] at the current frame time in milliseconds. */
fun frameTimeUpdater(state: MutableLongState): suspend CoroutineScope.() -> Unit = {
    while (true) {
        // The loop never returns on its own; it ends only when its coroutine is cancelled.
        withFrameMillis { frameTimeMillis -> state.longValue = frameTimeMillis }
    }
}
