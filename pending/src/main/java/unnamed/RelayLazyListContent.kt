/*
 * Fills a lazy list with a program plan's screen in a fixed order: header, optional title,
 * overview, one entry per week, then a button only when some workouts are done. The MutableState
 * holders are handed to child content so that all of them read and update the same state.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel

class RelayLazyListContent(
    val relay: ProgramPlan,
    val session: AppState,
    val onClick: () -> Unit,
    val canManage: Boolean,
    val isMember: Boolean,
    val tabIndex: Int,
    val expanded: MutableState<Boolean>,
    val viewModel: AppViewModel,
    val extraContent: (Any?) -> Unit,
    val sheetOpen: MutableState<Boolean>,
    val removeDialogOpen: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            PlanHeaderContent(onClick, relay, canManage, session, isMember)()
        }

        // A null title adds no entry, so every later entry moves up one position.
        relay.title?.let {
            scope.item {
                ButtonLabelLambda(it, 10)()
            }
        }

        scope.item {
            PlanOverviewContent(
                relay,
                session,
                tabIndex,
                expanded,
                canManage,
                viewModel,
                extraContent,
                sheetOpen,
            )()
        }

        relay.weeks.forEachIndexed { i, week ->
            scope.item {
                PlanWeekContent(i, canManage, week, session, relay, expanded)()
            }
        }

        // countDone works from session.programDone when the list is built, and a result of zero
        // leaves out the button entry.
        val done = WorkoutCatalog.countDone(relay, session.programDone)

        if (done > 0) {
            scope.item {
                ButtonContentLambda(removeDialogOpen, 26)()
            }
        }
    }
}
