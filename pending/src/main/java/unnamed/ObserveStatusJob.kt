/*
 * Builds a callback flow from UserStatusProducer for userKey, lets FlowErrorHandler catch upstream
 * errors, and feeds each value to the view model.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

suspend fun observeStatusJob(viewModel: AppViewModel, userKey: String) {
    val repository = viewModel.repository
    callbackFlow(UserStatusProducer(repository, userKey, null))
        .catch(FlowErrorHandler(3, 4, null))
        .collect(ViewModelFlowCollector(16, viewModel))
}
