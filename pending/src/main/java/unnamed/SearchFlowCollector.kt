/*
 * Turns the repository's callback-based moment queries into a flow and pushes each list into the
 * view model's search results until collection is cancelled.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

internal suspend fun searchFlowCollector(viewModel: AppViewModel, query: String) {
    val repo = viewModel.repository2
    val flow = callbackFlow<List<Moment>> {
        val cancellable = if (query.isBlank()) {
            repo.recentMoments { moments -> trySend(moments) }
        } else {
            // The query is wrapped in asterisks, so "rose" is searched as "*rose*".
            val pattern = "*$query*"
            repo.searchMoments(pattern) { moments -> trySend(moments) }
        }
        // Ends the repository subscription when the flow closes.
        awaitClose { cancellable.cancel() }
    }.catch { emit(emptyList()) }
    flow.collect { moments ->
        viewModel.setSearchResults(moments)
    }
}
