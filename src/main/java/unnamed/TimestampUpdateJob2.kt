package unnamed

import androidx.compose.runtime.MutableLongState

import kotlinx.coroutines.delay

/** Every 10 s, re-sample the clock and write it to the state, forever. */
internal suspend fun TimestampUpdateJob2(state: MutableLongState) {
    while (true) {
        // The delay comes first, so the first write lands after 10 s.
        delay(10_000)
        state.longValue = System.currentTimeMillis()
    }
}
