package unnamed

import android.content.Context

suspend fun initSdkJob(context: Context) {
    HealingUtils.warmInitJob(context)
    WeatherCache.readDays(context)
    // Only the refresh is guarded; failures in the two earlier calls propagate.
    try {
        WeatherCache.refreshNow(context, true)
    } catch (e: Throwable) {
        // Failures are ignored.
    }
}
