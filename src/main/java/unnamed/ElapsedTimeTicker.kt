/*
 * Writes SystemClock.elapsedRealtime into elapsedTime every 15 seconds while session.startedAt is
 * positive, checking startedAt before each write.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ElapsedTimeTicker(
    session: LiveStatus,
    elapsedTime: MutableState<Long>,
): Unit {
    while (session.startedAt > 0L) {
        elapsedTime.value = SystemClock.elapsedRealtime()
        delay(15_000L)
    }
}
