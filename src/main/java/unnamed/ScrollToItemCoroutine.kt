package unnamed

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemCoroutine(
    layoutInfo: Passage?,
    items: List<*>,
    listState: LazyListState
) {
    var passage = layoutInfo
    if (passage != null) {
        val toVerse = passage.toVerse
        // A non-positive toVerse or an empty list means no scroll.
        if (toVerse > 0 && !items.isEmpty()) {
            try {
                // The index is toVerse minus fromChapter, with negatives clamped to 0. For
                // example, 5 minus 2 scrolls to item 3.
                val index = toVerse - passage.fromChapter
                val finalIndex = if (index < 0) 0 else index
                listState.animateScrollToItem(finalIndex, 0)
            } catch (e: Throwable) {
                // Scroll failures are ignored
            }
        }
    }
}
