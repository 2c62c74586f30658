/*
 * Launches duelsWatcher and observeCodeFlow at the same time as children of the receiver scope,
 * using the same model and query.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("unused")
private suspend fun CoroutineScope.modelSyncLauncher(model: AppViewModel, query: String) {
    launch { duelsWatcher(model, query) }
    launch { observeCodeFlow(model, query) }
}
