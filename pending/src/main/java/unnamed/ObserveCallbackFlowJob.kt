/*
 * Collects a callback flow built from the view model's repository2 and the given name, sending
 * errors and values to view-model handlers.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

suspend fun observeCallbackFlowJob(viewModel: AppViewModel, name: String) {
    callbackFlow(CallbackFlowProducer(viewModel.repository2, name, null))
        .catch(FlowErrorHandler(2, null, viewModel))
        .collect(ViewModelFlowCollector(7, viewModel))
}
