/*
 * Runs a TrainerMediaFetcher built from the given Context on the IO dispatcher and suspends until
 * it finishes.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmRefreshJob(
    private val context: Context,
) {
    suspend fun run() {
        withContext(Dispatchers.IO, TrainerMediaFetcher(null, context, false))
    }
}
