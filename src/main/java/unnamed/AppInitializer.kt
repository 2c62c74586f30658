/*
 * Runs WeatherRepository.fetchOnIo on the application context with date = true and swallows any
 * Throwable it raises.
 */
package unnamed

import com.alvalio.app.MainActivity

suspend fun AppInitializer(activity: MainActivity) {
    try {
        WeatherRepository.fetchOnIo(activity.applicationContext, date = true)
    } catch (e: Throwable) {
        // Failures are ignored.
    }
}
