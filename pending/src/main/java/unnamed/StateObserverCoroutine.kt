/*
 * Runs StateRefreshTask on Dispatchers.IO, so the refresh happens off the calling thread while the
 * caller suspends until it finishes.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateObserverCoroutine(val context: Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, StateRefreshTask(null, context, false))
    }
}
