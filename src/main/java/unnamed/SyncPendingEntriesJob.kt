/*
 * Runs a health sync using a trend built from the current UI state. When steps are enabled, it
 * records each earlier day's steps as a finished goal and pushes today's count as the live step
 * value. A null sync result ends the job with no updates.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.TreeMap

class SyncPendingEntriesJob(private val viewModel: AppViewModel, private val force: Boolean) {
    suspend fun run() {
        val app = viewModel.application
        val today = StreakRewards.todayKey()
        val recentHistory = DateUtil.buildTrend(viewModel.uiState.value) as Map<String, Int>
        val result = HealthSyncRepository.sync(app, force, recentHistory)
        val i = result
        if (i == null) return
        val state = HealthSyncRepository.publicState.value
        val value = state.useSteps
        if (value) {
            // The TreeMap sorts the day keys ascending, so earlier days are recorded first.
            val treeMap = TreeMap(i.stepsByDay)
            val iterator = treeMap.entries.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                val date = element.key
                val steps = element.value
                // Days before today are recorded as finished
                if (date.compareTo(today) < 0) {
                    val f = MultiActionFunction(steps, 3)
                    viewModel.recordStepGoal(date, steps, f)
                }
            }
            // The loop above skips today's entry, which is handled here as a Long.
            val elvis = i.stepsByDay[today]
            if (elvis != null) {
                val steps1 = elvis.toLong()
                val yh = MultiCaseAction(steps1, 0)
                viewModel.syncStepsValue(steps = steps1, onSynced = yh)
            }
        }
    }
}
