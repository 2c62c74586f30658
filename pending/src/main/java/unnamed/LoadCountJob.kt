/*
 * Loads a count on the IO dispatcher and writes it into Compose state. It raises the loading flag
 * before the load and clears it after the count is updated.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCountJob(private val context: Context, private val loading: MutableState<Boolean>, private val count: MutableState<Int?>) {
    suspend fun run() {
        setFlag(loading, true)
        val loaded = withContext(Dispatchers.IO) { DailyLogCoroutine(context).run() }
        // Keep the current count when nothing could be loaded
        count.value = loaded ?: count.value
        setFlag(loading, false)
    }
}
