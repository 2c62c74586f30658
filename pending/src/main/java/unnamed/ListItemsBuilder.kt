/*
 * Fills a lazy list from one of two list states, chosen by kind; each row is rendered with the
 * view model and the shared selection.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.alvalio.app.data.AppViewModel

class ListItemsBuilder(
    private val listState: State<*>,
    private val viewModel: AppViewModel,
    private val selection: MutableState<*>,
    private val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Kind 0 casts the state to ProfileState and any other kind casts it to CoachState, so a
        // state of the other type throws ClassCastException.
        when (kind) {
            0 -> {
                val items = (listState.value as ProfileState).items
                scope.items(
                    items.size,
                    IndexedItemLambda(14, SemanticsMapper(26), items),
                    IndexedItemLambda(items, 15)
                ) { index -> ChurchItemContent(items, viewModel, selection)(index) }
            }
            else -> {
                val items = (listState.value as CoachState).items
                scope.items(
                    items.size,
                    IndexedItemLambda(17, SwitchingFunction(22), items),
                    IndexedItemLambda(items, 18)
                ) { index -> ItemCardContent3(items, viewModel, selection)(index) }
                // Only the non-zero kind appends the footer, after every row.
                scope.item(content = ListComposables.footer)
            }
        }
    }
}
