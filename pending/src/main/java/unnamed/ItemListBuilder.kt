/*
 * Fills a lazy list with a header, an empty-history message when there are no entries, and one row
 * per diary entry.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat

class ItemListBuilder(
    private val items: List<DiaryEntry>,
    private val onItemClick: Function0<Unit>,
    private val colorIndex: Int,
    private val limit: Int,
    private val expandedState: MutableState<Boolean>,
    private val selectedState: MutableState<Boolean>,
    private val formatter: Function1<DiaryEntry, Unit>,
    private val timeFormat: SimpleDateFormat,
    private val searchState: MutableState<String>,
    private val pageState: MutableState<Int>
): (LazyListScope) -> Unit
{

    override fun invoke(list: LazyListScope) {

        list.item { HistoryHeader(onItemClick, colorIndex, limit, expandedState, selectedState, this) }
        // The header is always emitted, even above the empty message.
        if (items.isEmpty()) list.item { EmptyHistoryMessage(selectedState) }
        // Rows are keyed by date, so each entry's date must be unique within items, since lazy
        // lists reject duplicate keys.
        val dateKey = { i: Int -> items[i].date }
        list.items(
            count = items.size,
            key = dateKey
        ) { index ->
            DiaryEntryRow(items[index], formatter, timeFormat, searchState, pageState)
        }
    }
}
