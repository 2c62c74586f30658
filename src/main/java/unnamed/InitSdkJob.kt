package unnamed

import android.content.Context

suspend fun initSdkJob(context: Context) {
    HealingUtils.warmInitJob(context)
    WeatherRepository.loadDays(context)
    // Only the refresh is guarded; failures in the two earlier calls propagate.
    try {
        WeatherRepository.refresh(context, true)
    } catch (e: Throwable) {
        // Failures are ignored.
    }
}
