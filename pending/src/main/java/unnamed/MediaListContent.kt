/*
 * Builds lazy grid and lazy list content as function objects: each invoke call receives a scope
 * and adds items to it in a fixed order. MediaListContent adds an optional header, a row that is
 * always present, one item per gridItems entry, a titled group for titles, and a trailing item
 * when the state has no results and its status is 2. ListRowsContent adds one header row, then one
 * row per rows entry. Both use only their constructor values and the state object as it is when
 * invoke runs.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState

/**
 * Fills the grid with an optional header, a fixed row, [gridItems], then [titles]
 * under their own header, and a trailing item when [contentState] has no results.
 */
class MediaListContent(
    private val showHeader: Boolean,
    private val sections: List<*>,
    private val hideHeader: Boolean,
    private val gridItems: List<*>,
    private val titles: List<*>,
    private val contentState: LiveRoomState,
    private val itemContent: MutableState<*>
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) {
        val list = sections
        val header = showHeader
        val hideHeader = hideHeader
        val state = contentState
        // The header is added only when showHeader is true, sections is not empty and hideHeader
        // is false. For example, three sections with hideHeader true add no header.
        if (header && list.isNotEmpty() && !hideHeader) {
            scope.item(null, DrawerRendererSwitch(27), null, ButtonLabelContent(9, list, state))
        }
        // This row is added on every call, whatever the flags; hideHeader is passed into its
        // content.
        scope.item(null, DrawerRendererSwitch(28), null, AnswerButtonLabel(hideHeader, 16))
        val keySource = DrawerRendererSwitch(29)
        val entries = gridItems
        val size = entries.size
        val keys = ListKeyLambda(4, keySource, entries)
        val contentType = IndexedAccessor(entries, 3)
        val itemState = itemContent
        // Keys and content types are looked up by index into entries, so an empty gridItems adds
        // no items.
        scope.items(size, keys, null, contentType, FeatureListLambda(entries, state, itemState))
        val titleItems = titles
        // The title header and its items are both skipped when titles is empty.
        if (titleItems.isNotEmpty()) {
            scope.item(null, ChatCommandHandler(0), null, TitleHeaderContent(titleItems, 5))
            val titleKeySource = ChatCommandHandler(1)
            scope.items(
                titleItems.size,
                ListKeyLambda(5, titleKeySource, titleItems),
                null,
                IndexedAccessor(titleItems, 4),
                TitleItemContent(titleItems, state, itemState)
            )
        }
        // This check comes after every other item, so the trailing item always ends up last in the
        // grid.
        if (state.results.isEmpty() && state.status == 2) {
            scope.item(null, ChatCommandHandler(2), null, ComposableSingletons2.loadingIndicator)
        }
    }
}

/** Fills the list with a header row followed by one row per entry of [rows]. */
class ListRowsContent(
    private val rows: List<*>,
    private val onHeader: Function0<*>,
    private val headerEnabled: Boolean,
    private val title: String,
    private val context: Context,
    private val onRow: Function1<*, *>,
    private val rowsEnabled: Boolean
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The header row is added even when rows is empty.
        scope.item(null, null, HeaderRowContent(onHeader, headerEnabled, title, context, 17))
        val rowKeySource = RowKeySource(15)
        scope.items(
            rows.size,
            IndexedAccessor(29, rowKeySource, rows),
            RowContentType(rows),
            RowItemContent(rows, rowsEnabled, onRow)
        )
    }
}
