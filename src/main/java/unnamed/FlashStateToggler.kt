package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Turns [flashState] on for 2.6 seconds, then off again. */
class FlashStateToggler(private val flashState: MutableState<Boolean>) {
    suspend fun run() {
        flashState.value = true
        delay(2600)
        // Cancellation during the delay skips this line and leaves flashState true.
        flashState.value = false
    }
}
