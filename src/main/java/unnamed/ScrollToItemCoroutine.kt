package unnamed

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemCoroutine(
    layoutInfo: Passage?,
    items: List<*>,
    listState: LazyListState
) {
    var passage = layoutInfo
    if (passage != null) {
        val focusedVerse = passage.focusedVerse
        // A non-positive focusedVerse or an empty list means no scroll.
        if (focusedVerse > 0 && !items.isEmpty()) {
            try {
                // The index is focusedVerse minus fromVerse, with negatives clamped to 0. For
                // example, 5 minus 2 scrolls to item 3.
                val index = focusedVerse - passage.fromVerse
                val finalIndex = if (index < 0) 0 else index
                listState.animateScrollToItem(finalIndex, 0)
            } catch (e: Throwable) {
                // Scroll failures are ignored
            }
        }
    }
}
