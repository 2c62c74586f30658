/*
 * Refreshes a Compose-held count by calling getTodayEntryCount on the IO dispatcher, with the
 * loading flag raised around the read.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countLoader(
    context: Context,
    loading: MutableState<Boolean>,
    count: MutableState<Int?>
) {
    loading.value = true
    // A null result keeps the previous count rather than clearing it.
    count.value = withContext(Dispatchers.IO) { getTodayEntryCount(context) } ?: count.value
    loading.value = false
}
