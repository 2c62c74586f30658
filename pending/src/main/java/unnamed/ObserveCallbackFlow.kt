/*
 * Collects a callback flow that ChurchFlowProducer builds from the view model's church repository
 * and topic. Errors go to CatchHandler, each value goes to UserStateCollector, and the call
 * suspends until the flow ends.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class ObserveCallbackFlow(private val viewModel: AppViewModel, private val topic: String) {
    suspend operator fun invoke() {
        val churchRepository = viewModel.churchRepository
        callbackFlow(ChurchFlowProducer(churchRepository, topic, null))
            .catch(CatchHandler(0, null, viewModel))
            .collect(UserStateCollector(6, viewModel))
    }
}
