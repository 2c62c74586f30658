/*
 * Handles each emission of the live circle list: it publishes the list to circlesState and keeps
 * the selection valid. It then refocuses or clears focus to match the selection, and keeps exactly
 * one tracker coroutine per friend-streak circle. The tracker map, plan cache and check-in map are
 * keyed by circle id and are pruned together.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Collects the live circle list: publishes it and self-heals the selection. */
class MomentListCollector(private val viewModel: AppViewModel) : FlowCollector<List<Pair<String, HabitCircleDoc>>> {
    override suspend fun emit(value: List<Pair<String, HabitCircleDoc>>) {
            val list = value
            // The previous selection survives only if it is nonblank and still in the list;
            // otherwise the first id is taken, or blank for an empty list. Example: selection "b"
            // with new ids [a, c] gives "a".
            viewModel.circlesState.update { prev ->
                val sel =
                    if (prev.selectedId.isNotBlank() && list.any { it.first == prev.selectedId }) prev.selectedId
                    else list.firstOrNull()?.first ?: ""
                prev.copy(circles = list, selectedId = sel)
            }
            // Refocus the selected circle when the selection changes.
            val selected = viewModel.circlesState.value.selectedId
            if (selected.isNotBlank() && selected != viewModel.lastDigest) {
                viewModel.focusCircle(selected)
            }
            // With no selection the focus job is cancelled and lastDigest is reset, so a later
            // selection passes the check above.
            if (selected.isBlank()) {
                viewModel.focusedCircleJob?.cancel()
                viewModel.lastDigest = ""
            }
            AppViewModel.scheduleFeedbackItems(viewModel)
            // Launch trackers for new friend-streak circles, cancel those that left the list.
            val friendLines = list.filter { it.second.templateId == "friend_streak" }
            val friendIds = friendLines.map { it.first }.toSet()
            // keys - friendIds builds a new set, so removing map entries inside the loop does not
            // change what is being iterated.
            for (gone in viewModel.orderedMap.keys - friendIds) {
                viewModel.orderedMap.remove(gone)?.cancel()
                viewModel.planCache.remove(gone)
                viewModel.checkInsByCircle.remove(gone)
            }
            for ((id, _) in friendLines) {
                // Ids that already have a tracker are skipped, so repeated emissions never start a
                // second tracker for one circle.
                if (!viewModel.orderedMap.containsKey(id)) {
                    viewModel.orderedMap[id] =
                        viewModel.viewModelScope.launch(block = FriendStreakTrackerJob(null, viewModel, id))
                }
            }
            viewModel.refreshFriendStreaks()
    }
}
