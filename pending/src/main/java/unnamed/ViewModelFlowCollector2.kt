/*
 * Collects viewModel.uiState mapped through MappedFlow with 0, skipping consecutive equal values,
 * and passes each value to AppStateCollector of kind 4.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ViewModelFlowCollector2(val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flow = MappedFlow(viewModel.uiState, 0).distinctUntilChanged()
        flow.collect(AppStateCollector(4, viewModel))
    }
}
