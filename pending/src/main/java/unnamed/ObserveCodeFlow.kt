/*
 * Builds a callback flow from the repository for one code and collects it into the view model,
 * suspending while collection runs.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow

class ObserveCodeFlow(
    private val viewModel: AppViewModel,
    private val code: String
) {
    suspend operator fun invoke() {
        callbackFlow(CodeFlowProducer(viewModel.repository, code))
            .collect(ViewModelCodeCollector(viewModel, code, 7))
    }
}
