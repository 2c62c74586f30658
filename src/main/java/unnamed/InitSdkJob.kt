/*
 * Warms up HealingUtils, loads weather days, then refreshes weather, ignoring any refresh failure.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException

suspend fun initSdkJob(context: Context) {
    HealingUtils.warmInitJob(context)
    WeatherRepository.loadDays(context)
    try {
        WeatherRepository.refresh(context, true)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops.
        if (e is CancellationException) throw e
        // Failures are ignored.
    }
}
