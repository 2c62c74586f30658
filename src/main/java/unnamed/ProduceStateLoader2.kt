/*
 * Fills a produceState value with the sleep session read for a walk's time window, only when
 * enabled and the record ends after it starts; otherwise the value is null.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope

private class ProduceStateLoader2(
    private val enabled: Boolean,
    private val record: WalkRecord,
    private val context: Context,
) {
    suspend fun ProduceStateScope<Pair<Int, Int>?>.loadSleep() {
        value =
            if (enabled && record.endMs > record.startMs)
                HealthConnectStatus.readSleepSession(context, record.startMs, record.endMs)
            else null
    }
}
