/*
 * Refreshes the weather and, on any failure except cancellation, records a short error before
 * rethrowing.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CancellationException

suspend fun appUpdate(appContext: Context, force: Boolean): WeatherNow {
    return try {
        WeatherRepository.refresh(appContext, force)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // The message is cut to 80 characters, and a null message appears as "null".
        WeatherRepository.errorState.value = "Update failed (${e.javaClass.simpleName}: ${e.message?.take(80)})"
        throw e
    }
}
