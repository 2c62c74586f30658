/*
 * Produces state whose value is the stats card for user.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.ProduceStateScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun loadStateTask(context: Context, user: AppState): suspend ProduceStateScope<Any?>.() -> Unit = {
    value = withContext(Dispatchers.Default) {
        // Built on Dispatchers.Default, off the main thread.
        buildStatsCard(context, user)
    }
}
