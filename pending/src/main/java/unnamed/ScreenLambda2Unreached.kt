// ScreenLambda2's kinds 1, 2, 3 (the book picker's rows, whose row click names ClickHandler3, which no file declares), 4, 5, 6, 8, 9 and 13 (list contents, a name pick, a selection save) with the typed constructors of kinds 4 and 5, which no caller constructs (the nav host uses kind 10, the trainer video dialog kind 14) and whose lines name row, content and state classes no file declares (ListRowContent, FooterItems, SectionState, HeaderContent, EntryRowContent, StateContent, EmailFormOrigin, GroupUiState, ProfileDetails, TrackFilter, SelectionSaveTask, ...): they can't compile.
package unnamed

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Intrinsics

/**
 * Runs one of several list-building or state-updating actions chosen by kind. The four Any? fields
 * are untyped slots whose meaning changes with kind, and each branch casts them to what it needs,
 * so a slot holding the wrong type fails with ClassCastException when invoke runs, not when the
 * object is built.
 */
class ScreenLambda2Unreached : Callback {
    /**
     * Fixed per instance: 4 from the state-holder constructor and 5 from the list constructor. Any
     * value without a branch makes invoke throw IllegalArgumentException.
     */
    val kind: Int
    val coroutineScope: Any?
    val preparedState: Any?
    val host: Any?
    val mediaSource: Any?

    constructor(preparedState: MutableState<*>, coroutineScope: MutableState<*>, mediaSource: MutableIntState, host: MutableState<*>) { kind = 4; this.preparedState = preparedState; this.coroutineScope = coroutineScope; this.mediaSource = mediaSource; this.host = host }

    /**
     * Kind 5 slots: coroutineScope holds the first list, host the second list, preparedState the
     * expanded flag given to the top item, and mediaSource the view model shared by both kinds of
     * row.
     */
    constructor(coroutineScope: ArrayList<*>, host: List<*>, preparedState: MutableState<*>, mediaSource: AppViewModel) { kind = 5; this.coroutineScope = coroutineScope; this.host = host; this.preparedState = preparedState; this.mediaSource = mediaSource }

    /**
     * p1 is the LazyListScope for the list-building kinds, the picked result for kind 4 and the
     * selection set for kind 13. Every branch that returns gives Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val scope = p1 as LazyListScope
                val rows = preparedState as List<*>
                val size = rows.size
                // The key argument is null, so rows are keyed by position and any per-row
                // composition state stays with the index, not with the entry, if rows is
                // reordered.
                val contentType = ItemLambda(rows, 11)
                val onSelect = host as Callback
                val title = mediaSource as String
                val selected = coroutineScope as List<*>
                scope.items(size, null, contentType,
                    composableLambdaInstance(-632812321, true, ListRowContent(rows, selected, onSelect, title)) as @Composable LazyItemScope.(Int) -> Unit)
                // Added after the rows unconditionally, so the footer is still shown when rows is
                // empty and items emits nothing.
                scope.item(null, null, FooterItems.listEnd)
                return Unit
            }
            2 -> {
                val scope = p1 as LazyListScope
                val expanded = preparedState as MutableState<Boolean>
                val showAll = expanded.value
                val shown = coroutineScope as ArrayList<*>
                val section = host as SectionState
                // The header shows when the list is expanded or nothing has been shown yet, and
                // only if the title is not blank. For example, with a collapsed list and 3 entries
                // already shown, there is no header.
                if ((showAll || shown.isEmpty()) && !TextChecks.isBlank(section.title)) {
                    scope.item(null, null,
                        composableLambdaInstance(-348921332, true, HeaderContent(section, 7)) as @Composable LazyItemScope.() -> Unit)
                }
                val entries = mediaSource as List<*>
                scope.items(entries.size, null, ItemLambda(entries, 8),
                    composableLambdaInstance(-632812321, true, EntryRowContent(entries)) as @Composable LazyItemScope.(Int) -> Unit)
                // The expand item appears only while collapsed and there are hidden items. With 10
                // section items and 3 shown it is added; with 3 of 3 shown it is not.
                if (!expanded.value && !shown.isEmpty() && (section.items as List<*>).size > shown.size) {
                    scope.item(null, null,
                        composableLambdaInstance(1901815235, true, StateContent(expanded, 8)) as @Composable LazyItemScope.() -> Unit)
                }
                scope.item(null, null, FooterItems.feedEnd)
                return Unit
            }
            3 -> {
                val scope = p1 as LazyListScope
                val group = coroutineScope as OptionGroup
                val options = group.options
                val labels = ArrayList<String>(CollectionUtils.sizeOrDefault(options, 10))
                // Only the first element of each option pair is kept as the row label. The group
                // itself also goes to OptionRowContent.
                for (option in options as Iterable<Pair<*, *>>) {
                    labels.add(option.first as String)
                }
                val size = labels.size
                val contentType = KeyLambda(0, labels)
                val onChange = mediaSource as BiCallback
                val state = preparedState as MutableState<String>
                val selectedId = host as String
                scope.items(size, null, contentType,
                    composableLambdaInstance(-632812321, true, OptionRowContent(labels, group, selectedId, onChange, state)) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
            4 -> { val result = p1 as EmailFormOrigin; return applyPick(result) }
            // Order: the expand item, then the first section (header, keyed rows, end item), then
            // the second section (header, keyed rows), then the empty-state item only when both
            // lists are empty. For example, an empty first list and 2 second entries give the
            // expand item, the second header and 2 rows.
            5 -> {
                val scope = p1 as LazyListScope
                val expanded = preparedState as MutableState<*>
                scope.item(null, null,
                    composableLambdaInstance(707500023, true, StateContent(expanded, 9)) as @Composable LazyItemScope.() -> Unit)
                val first = coroutineScope as ArrayList<*>
                val empty = first.isEmpty()
                val viewModel = mediaSource as AppViewModel
                if (!empty) {
                    scope.item(null, null,
                        composableLambdaInstance(-367444334, true, SectionHeaderContent(1, first)) as @Composable LazyItemScope.() -> Unit)
                    val selector = KeySelector(12)
                    // Compose requires keys to be unique across the whole lazy list, so the keys
                    // chosen for first and second must not collide with each other.
                    scope.items(first.size, KeyLambda(selector, first, 4) as (Int) -> Any, KeyLambda(5, first),
                        composableLambdaInstance(-632812321, true, FirstListRowContent(viewModel, first)) as @Composable LazyItemScope.(Int) -> Unit)
                    scope.item(null, null, TwoListItems.sectionEnd)
                }
                val second = host as List<*>
                if (!second.isEmpty()) {
                    scope.item(null, null, TwoListItems.secondHeader)
                    val selector = KeySelector(13)
                    scope.items(second.size, ItemLambda(12, selector, second) as (Int) -> Any, ItemLambda(second, 13),
                        composableLambdaInstance(-632812321, true, SecondListRowContent(viewModel, second)) as @Composable LazyItemScope.(Int) -> Unit)
                }
                if (first.isEmpty() && second.isEmpty()) {
                    scope.item(null, null, TwoListItems.emptyState)
                }
                return Unit
            }
            6 -> {
                val scope = p1 as LazyListScope
                val uiState = mediaSource as State<GroupUiState>
                val group = preparedState as GroupInfo
                val auth = coroutineScope as AuthState
                val viewModel = host as AppViewModel
                scope.item(null, null,
                    composableLambdaInstance(2139063474, true, GroupHeaderContent(group, auth, viewModel, uiState, 8)) as @Composable LazyItemScope.() -> Unit)
                // Members are sorted each time the list is built, so their rows follow the sort
                // order rather than the stored order.
                val members = ListUtils.sorted(CollectionUtils.toMutableList(group.memberUids as Collection<*>))
                scope.items(members.size, null, ItemLambda(members, 19),
                    composableLambdaInstance(-632812321, true, MemberRowContent(members, group)) as @Composable LazyItemScope.(Int) -> Unit)
                scope.item(null, null, GroupItems.divider)
                // uiState.value is read while the list is built, so the entry rows match the state
                // at build time.
                val entries = uiState.value.entries
                scope.items(entries.size, null, ItemLambda(entries, 20),
                    composableLambdaInstance(-632812321, true, GroupEntryRowContent(entries)) as @Composable LazyItemScope.(Int) -> Unit)
                // The leave item, keyed "leave", is offered only to a signed-in user with a
                // non-blank uid who did not create the group.
                if (!Intrinsics.areEqual(group.createdBy, auth.uid) && !TextChecks.isBlank(auth.uid)) {
                    scope.item("leave", null,
                        composableLambdaInstance(595139277, true, ViewModelItemContent(3, viewModel)) as @Composable LazyItemScope.() -> Unit)
                }
                return Unit
            }
            8 -> {
                val scope = p1 as LazyListScope
                val onBack = coroutineScope as Action
                scope.item(null, null,
                    composableLambdaInstance(-427764538, true, BackHeaderContent(onBack, 5)) as @Composable LazyItemScope.() -> Unit)
                val title = host as String
                val details = preparedState as ProfileDetails
                scope.item(null, null,
                    composableLambdaInstance(678936047, true, DetailContent(7, title, details)) as @Composable LazyItemScope.() -> Unit)
                // The third item appears only when the note has text. The view model is cast only
                // in that case.
                if (!TextChecks.isBlank(details.note)) {
                    val viewModel = mediaSource as AppViewModel
                    scope.item(null, null,
                        composableLambdaInstance(1340138059, true, DetailContent(8, details, viewModel)) as @Composable LazyItemScope.() -> Unit)
                }
                return Unit
            }
            9 -> {
                val scope = p1 as LazyListScope
                val filter = host as TrackFilter
                val context = mediaSource as Context
                val onBack = coroutineScope as Action
                scope.item(null, null,
                    composableLambdaInstance(1883589505, true, HeaderBarContent(onBack, filter, context, 27)) as @Composable LazyItemScope.() -> Unit)
                val tracks = preparedState as List<*>
                // The key is null, so track rows are keyed by position. The footer follows them
                // even when there are no tracks.
                scope.items(tracks.size, null, TrackLambda(tracks, 2),
                    composableLambdaInstance(-632812321, true, TrackRowContent(tracks)) as @Composable LazyItemScope.(Int) -> Unit)
                scope.item(null, null, TrackItems.footer)
                return Unit
            }
            13 -> return saveSelection(p1)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    /**
     * The cast throws unless p1 is a Set. The save runs in a launched coroutine and the method
     * returns at once, so the caller never waits for it, and any failure surfaces inside the
     * coroutine.
     */
    private fun saveSelection(selection: Any?): Any? {
        selection as Set<*>
        val task = SelectionSaveTask(host as Context, mediaSource as BiCallback, preparedState as MutableState<*>, null)
        (coroutineScope as CoroutineScope).launch(block = task as suspend CoroutineScope.() -> Unit)
        return Unit
    }


    /**
     * Clears the pending pick first, then copies the result into the three other holders. For
     * example, a result with name "A", index 2 and count 5 leaves the states at null, "A", 2 and
     * 5.
     */
    private fun applyPick(result: EmailFormOrigin): Any? {
        (preparedState as MutableState<EmailFormOrigin?>).value = null
        val name = result.name
        (coroutineScope as MutableState<String>).value = name
        val index = result.index
        (mediaSource as MutableIntState).intValue = index
        val count = result.count
        (host as MutableState<Int?>).value = count
        return Unit
    }
}
