/*
 * When autoScroll is on, animates the list to the item for the current verse unless that item is
 * already among the inner visible items.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

suspend fun LazyListAutoScroll(
    autoScroll: Boolean,
    items: List<Any?>,
    listState: LazyListState,
    layoutInfoState: State<ReaderState>
) {
    if (autoScroll
        && layoutInfoState.value.verse > 0
        && items.isNotEmpty()) {
        // verse counts from 1, so verse 5 targets index 4; a verse past the end is clamped to the
        // last index.
        val target = (layoutInfoState.value.verse - 1)
            .coerceIn(0, items.size - 1)
        val visible = listState.layoutInfo.visibleItemsInfo.map { it.index }
        // Edge items may be only partly visible, so they don't count as shown
        val atRest = target in visible.drop(1).dropLast(1)
        if (!atRest) listState.animateScrollToItem(target)
    }
}
