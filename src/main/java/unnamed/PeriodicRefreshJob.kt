package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Refreshes the tracker every 110 seconds until the scope is cancelled.
class PeriodicRefreshJob : suspend (CoroutineScope) -> Unit {
    /**
     * The loop never ends by itself and stops only when delay throws on cancellation.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Report and send run right away on start, then once per interval.
            FeatureUsageTracker.reportScreen(true)
            FeatureUsageTracker.sendIfDue()
            // 110_000 ms is 110 seconds.
            delay(110_000L)
        }
    }
}
