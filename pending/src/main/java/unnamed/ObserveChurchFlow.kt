/*
 * Wraps the repository's church listener in a callback flow and passes each church to
 * onChurchLoaded, or a failure to onChurchError.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

suspend fun observeChurchFlow(viewModel: AppViewModel, churchId: String) {
    val repository = viewModel.repository2
    callbackFlow {
        val listener = repository.listenToChurch(churchId) { trySend(it) }
        // Keeps the flow open while collected, and removes the listener when collection is
        // cancelled or ends.
        awaitClose { listener.remove() }
    }
        .catch { viewModel.onChurchError(it) }
        .collect { church -> viewModel.onChurchLoaded(church) }
}
