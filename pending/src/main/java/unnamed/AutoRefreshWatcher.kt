package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private suspend fun autoRefreshWatcher(
    state: TodayUiState,
    vm: AppViewModel,
    listState: LazyListState
) {
    // Does nothing once today's devotional is read.
    if (state.devotionalReadToday) return
    // Wait until the list stops scrolling, then until at least 30s have passed since the start.
    val t0 = System.currentTimeMillis()
    snapshotFlow { listState.isScrollInProgress }.first { !it }
    val waitedMs = System.currentTimeMillis() - t0
    // If scrolling stops after 12s, restMs is 18s; after 40s it is negative and no delay runs.
    val restMs = 30_000L - waitedMs
    if (restMs > 0) delay(restMs)
    vm.viewModelScope.launch { vm.pullRemote() }
}
