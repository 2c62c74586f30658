package unnamed

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import kotlinx.coroutines.delay

/**
 * Sets [timeState] once to [label] when given; otherwise keeps it at the current
 * time of day in hours, refreshed every minute.
 */
class CurrentTimeUpdater(private val label: Float?, private val timeState: MutableState<Float>) {
    suspend fun run() {
        if (label != null) {
            timeState.value = label
        } else {
            // Runs until the calling coroutine is cancelled; delay is where cancellation takes
            // effect.
            while (true) {
                val now = LocalTime.now()
                // Fractional hours, so 14:30 becomes 14.5.
                timeState.value = now.hour + now.minute / 60f
                delay(60_000)
            }
        }
    }
}
