package unnamed

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/** Stores the current time every 15 seconds while playback is active. */
internal class ElapsedTimeUpdater(
    private val uiState: State<PlaybackState>,
    private val lastTimeMillis: MutableLongState
) {
    suspend fun run() {
        // Nothing is written after playback stops; the loop ends at the next check.
        while (uiState.value.playing) {
            lastTimeMillis.longValue = System.currentTimeMillis()
            delay(15_000)
        }
    }
}
