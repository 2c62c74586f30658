/*
 * Writes the current elapsed-realtime clock into a Compose state about once a second, until the
 * calling coroutine is cancelled.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

class ClockTickLambda(
    private val elapsedState: MutableLongState,
) {
    suspend operator fun invoke() {
        while (true) {
            elapsedState.longValue = SystemClock.elapsedRealtime()
            delay(1_000)
        }
    }
}
