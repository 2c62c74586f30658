/*
 * After six seconds, shows a camera error if no frame has been counted and no other error is
 * already set.
 */
package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class CameraStartWatchdog(
    private val frameCount: MutableLongState,
    private val errorMessage: MutableState<String?>
) {
    suspend fun check() {
        delay(6_000)
        if (frameCount.longValue == 0L && errorMessage.value == null) {
            errorMessage.value = "The camera didn't start. Close other camera apps and try again."
        }
    }
}
