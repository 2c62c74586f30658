package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun scrollToSelectedItem(
    items: List<*>,
    listState: LazyListState,
    pendingIndex: MutableState<Int?>,
    scrolledIndex: MutableState<Int?>,
) {
    val index = pendingIndex.value ?: return
    // An empty list leaves the request pending, so it can be served once items arrive.
    if (items.isEmpty()) return
    // The pending index is 1-based; clamp it to the list bounds.
    listState.scrollToItem((index - 1).coerceIn(0, items.size - 1))
    // Stores the unclamped index, then clears the request.
    scrolledIndex.value = index
    pendingIndex.value = null
}
