/*
 * Animates the lazy list to its last card, doing nothing when there are no cards.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** 滚动到列表最后一项 */
private suspend fun ScrollToLastItem(state: CardListState, list: LazyListState) {
    if (state.cards.isNotEmpty()) {
        // The target index is size - 1, so 5 cards scroll to index 4; any exception from the
        // scroll is caught and dropped.
        runCatching { list.animateScrollToItem(state.cards.size - 1) }
    }
}
