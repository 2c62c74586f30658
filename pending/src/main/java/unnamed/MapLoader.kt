/*
 * Reads thirty days of heart rate variability through HealthDataReader and publishes the result
 * into a Compose state, using an empty map when reading fails.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.runtime.MutableState

class MapLoader(
    private val context: Context,
    private val resultState: MutableState<Map<*, *>>
) {
    suspend fun load() {
        val records = try {
            HealthDataReader.readDailyHeartRateVariability(context, days = 30)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of publishing an empty
            // map.
            throw e
        } catch (_: Throwable) {
            null
        }

        val newMap = records ?: emptyMap<Any, Any?>()

        val unused = FaithExtrasKt.prayerVerses
        resultState.value = newMap
    }
}
