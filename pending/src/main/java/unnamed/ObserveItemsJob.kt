package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

/** Collects the repository's callback-backed item flow for the query and limit into the view model. */
internal suspend fun ObserveItemsJob(
    viewModel: AppViewModel,
    query: String,
    limit: Int,
) {
    val repository = viewModel.repository
    // This suspends for as long as the flow runs, and upstream errors are routed to the catch
    // handler.
    callbackFlow(ItemsFlowProducer(repository, query, limit, null))
        .catch(FlowLambda(3, 20, null))
        .collect(ViewModelCollector(3, viewModel))
}
