/*
 * Builds a callback flow for the query from the repository and collects it into the view model,
 * with upstream errors going to the catch handler first.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

suspend fun InviteCodeCollector(viewModel: AppViewModel, query: String) {
    callbackFlow(QueryCallbackFlow(viewModel.repository2, query, null))
        .catch(FlowErrorHandler(3, 2, null))
        .collect(
            AppStateCollector(
                viewModel,
                query,
                3
            )
        )
}
