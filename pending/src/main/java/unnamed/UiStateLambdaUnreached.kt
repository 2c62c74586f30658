// UiStateLambda's kind 0 (entry rows of a lazy list): no caller constructs UiStateLambda with kind 0 (callers use 1, 4 and 5) and its lines name EntryListState, EntryRow and ListSingletons, which no file declares;: it can't compile.
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

class UiStateLambdaUnreached(private val state: State<*>, private val kind: Int) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val scope = arg as LazyListScope
            val entries = (state.value as EntryListState).entries
            // Kind 0 adds one row per entry, then a single trailing item.
            scope.items(
                count = entries.size,
                contentType = IndexedAccessor(entries, 1),
            ) { index -> EntryRow(entries, state, index) }
            scope.item(content = ListSingletons.trailingItem)
            Unit
        }
    }
}
