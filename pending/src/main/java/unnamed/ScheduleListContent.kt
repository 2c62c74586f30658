/*
 * Builds the rows of a lazy list whose sections follow the tab index held in selectedTab. invoke
 * always emits three leading rows, then adds tab rows in four independent when blocks whose order
 * fixes the list order. Index 0 yields a keyed row, a kinds sheet, the sorted catalog, an optional
 * kids section and a closing chip. Indexes 1 and 2 each add two rows, and any other index leaves
 * only the leading three. The callbacks and states given to the constructor are passed down to the
 * row composables.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

/**
 * Holds everything the rows need and serves as the content lambda of a lazy list, so it is invoked
 * with the list's scope rather than composed directly.
 */
class ScheduleListContent(
    val category: StoryCategory,
    val enabled: Boolean,
    val onAction: () -> Unit,
    val selectedTab: MutableIntState,
    val enabled2: Boolean,
    val strCallback: Function1<Any?, Unit>,
    val context: Context,
    val kinds: List<Any?>,
    val kindState: MutableState<Any?>,
    val uiState: UiState,
    val kidsItems: MutableState<List<Any?>>,
    val model: AppViewModel,
    val tabData: TabData,
    val tabOptions: TabOptions,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {

        // The argument must be a LazyListScope; anything else throws ClassCastException before any
        // row is added.
        p1 as LazyListScope
        p1.item(
            key = null,
            contentType = null,
            content = { BorderlessTextButton(enabled, 25) },
        )
        p1.item(
            key = null,
            contentType = null,
            content = { AdvisorDisclosure(onAction, enabled, 3) },
        )
        // Explicit keys such as "tabs", "tonight" and "kinds" share one key space with the keys
        // generated for the catalog and kids rows, and a lazy list throws on duplicate keys, so
        // generated keys must never equal these strings.
        p1.item(
            key = "tabs",
            contentType = null,
            content = { PriceChart(selectedTab, 4) },
        )
        when {

            selectedTab.intValue == 0
            -> {
                p1.item(
                    key = "tonight",
                    contentType = null,
                    content = {
                        FeelingUpRow(
                            enabled, enabled2, strCallback, context,
                        )
                    },
                )
                p1.item(
                    key = "kinds",
                    contentType = null,
                    content = { BudgetSetupSheet(kinds, category, kindState, 8) },
                )
                // The list is rebuilt and re-sorted on every invoke; its size, the key and
                // content-type accessors and the item content all take this same list, so index n
                // means the same entry in each.
                val sortedItems = CatalogSource.entriesFor(category, enabled).sortedWith(SortComparator(enabled2, 1))
                val keySelector = UiLambdaSwitch(8)
                p1.items(
                    sortedItems.size,
                    key = IndexedAccessor(21, keySelector, sortedItems),
                    contentType = IndexedAccessor(sortedItems, 22),
                    itemContent = {
                        CatalogItemContent(
                            uiState, strCallback,
                            sortedItems, enabled2,
                        )
                    },
                )
                if (category == StoryCategory.KIDS) {
                    // Reading kidsItems once keeps the count and the element lookups consistent
                    // within this pass, even if the state is replaced afterwards.
                    val kidsList = kidsItems.value
                    val kidsKeySelector = UiLambdaSwitch(9)
                    p1.items(
                        kidsList.size,
                        key = ComboBox(17, kidsKeySelector, kidsList),
                        contentType = IndexedAccessor(kidsList, 23),
                        itemContent = {
                            KidsItemContent(
                                kidsList, enabled2, uiState,
                                strCallback, context,
                            )
                        },
                    )
                    p1.item(
                        key = null,
                        contentType = null,
                        content = { ReorderDivider(strCallback, 5) },
                    )
                }
            }
        }
        when {

            selectedTab.intValue == 1
            -> {
                p1.item(
                    key = null,
                    contentType = null,
                    content = ScheduleSingletons.secondTabHeader,
                )
                p1.item(
                    key = null,
                    contentType = null,
                    content = { BudgetHeroSheet(uiState, model, 7) },
                )
            }
        }
        when {

            selectedTab.intValue == 2
            -> {
                p1.item(
                    key = null,
                    contentType = null,
                    content = { BudgetDraftReady(enabled, strCallback, 10) },
                )
                p1.item(
                    key = null,
                    contentType = null,
                    content = { ActionVoice(tabData, tabOptions, strCallback, 2) },
                )
            }
        }
        when {

            // This block comes after the tab 1 and tab 2 blocks, so on tab 0 the chip is the last
            // row, below the kids divider when that divider is present.
            selectedTab.intValue == 0
            -> {
                p1.item(
                    key = null,
                    contentType = null,
                    content = { RadioChip(2, enabled2, enabled) },
                )
            }
        }
    }
}
