package unnamed

import com.alvalio.app.data.AppViewModel

/**
 * Suspends for as long as the flow emits; each emission goes to UserStateCollector.
 */
suspend fun cycleCirclesCollector(viewModel: AppViewModel, key: String) {
    // Collect cycle circles for the given key
    viewModel.repository2.collectionFlow("cycleCircles", key, CycleCircleDoc::class.java)
        .collect(UserStateCollector(29, viewModel))
}
