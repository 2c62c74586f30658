package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

/** Recomputes the job status whenever the projected user state changes. */
internal suspend fun AppViewModel.observeDistinctState() {
    // Equal consecutive values are dropped, so recomputation only runs on real changes.
    MappedFlow(uiState, 1)
        .distinctUntilChanged()
        .collect { recomputeJobStatus() }
}
