package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's shared flow for as long as the calling
 * coroutine runs; the collection never completes.
 */
class FlowCollector2(private val viewModel: ServiceClient2)
{
    suspend fun collectState(scope: CoroutineScope): Nothing {
        // Suspends here until the caller is cancelled or the collector throws.
        viewModel.uiState.collect(UiStateCollector(viewModel, 0))
    }
}
