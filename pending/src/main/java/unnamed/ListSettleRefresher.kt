package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Waits until the list settles, then holds for a time scaled to the item
 * count (15–60 s, counted from the start) before calling the view model
 * with the current selection.
 */
class ListSettleRefresher(
    private val items: List<Any?>,
    private val viewModel: AppViewModel,
    private val listState: LazyListState,
    private val selection: MutableState<*>,
    private val selectedIndex: MutableIntState
) {
    suspend fun run() {
        // With no items, the view model is never called.
        if (items.isEmpty()) return
        val startedAt = System.currentTimeMillis()
        snapshotFlow(PillSelectCallback(12, listState, items)).first { ScrollSettledCheck(it) }
        // For example, 10 items give 20 000 ms. 5 items are raised to 15 000 and 40 items are
        // capped at 60 000.
        val imageMs = MathUtil.clamp(items.size * 2000L, 15000L, 60000L)
        // Time spent waiting for the list to settle counts toward the hold. If it already exceeds
        // the hold, the call runs at once.
        val elapsed = System.currentTimeMillis() - startedAt
        if (imageMs - elapsed > 0) delay(imageMs - elapsed)
        MapConstants.atan2Const
        viewModel.maxEntries(selectedIndex.intValue, selection.value as String)
    }
}
