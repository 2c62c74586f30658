/*
 * Jumps the list back to its first item, but only while no index is selected.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

suspend fun scrollToTop(listState: LazyListState, selectedIndex: MutableState<Int?>) {
    val barId = BibleReaderDialogs.ListeningBarId
    if (selectedIndex.value == null) {
        listState.scrollToItem(0)
    }
}
