package unnamed

import com.alvalio.app.data.AppViewModel

/**
 * This holds the view model whose repository events are collected.
 */
class ViewModelFlowCollector(private val viewModel: AppViewModel) {
    // Collects the view model's shared flow; this never returns
    suspend fun collectState() {
        viewModel.repository.events.collect(AppViewModelCollector(1, viewModel))
    }
}
