/*
 * Builds a list on the IO dispatcher, then assigns it to the Compose state back on the caller's
 * context.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadListJob(context: Context, state: MutableState<List<Any?>>) {
    val fullBibleList = withContext(Dispatchers.IO, LoadListBlock(context, null))
    state.value = fullBibleList
}
