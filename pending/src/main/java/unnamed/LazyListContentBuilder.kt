/*
 * Fills a lazy list with two header rows, then an empty-state row when the chosen list has no
 * entries, then one history row per entry. Implementing (LazyListScope) -> Unit lets an instance
 * serve as the list's content lambda.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat

class LazyListContentBuilder(
    private val items: ArrayList<Any>,
    private val filteredItems: List<Any>,
    private val isFiltered: Boolean,
    private val state: AppState,
    private val selectedTab: MutableState<Int>,
    private val dateFormat: SimpleDateFormat,
    private val viewModel: AppViewModel,
    private val expanded: MutableState<Int>,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { SheetContent(isFiltered, items, filteredItems, state) }
        scope.item { SheetContent(filteredItems, isFiltered, items, selectedTab) }
        // Tab 0 shows every item, and any other tab shows filteredItems, so both the empty-state
        // row and the row count follow the chosen tab.
        val filteredList = if (selectedTab.value == 0) items else filteredItems
        if (filteredList.isEmpty()) {
            scope.item { ButtonContent(isFiltered, selectedTab) }
        }
        val keyOf = HistoryItemKey(1)
        // Each row's key comes from HistoryItemKey applied to its entry, so rows keep their state
        // when the list reorders; lazy lists do not allow duplicate keys.
        scope.items(
            filteredList.size,
            { index -> keyOf(filteredList[index]) }
        ) { index ->
            val item = filteredList[index]
            PrayerHistoryItem(item, index, filteredList, isFiltered, dateFormat, viewModel, expanded, context)
        }
    }
}
