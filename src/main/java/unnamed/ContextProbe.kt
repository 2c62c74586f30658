package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState

/**
 * Auto-detection is off for this fetch, and its result is discarded.
 */
private suspend fun probeContext(c: Context, q: MutableIntState) {
    // The tick is bumped whether or not the fetch succeeds
    runCatching { WeatherRepository.fetchOnIo(c, date = false) }
    IntStateOps.add(q, 1)
}
