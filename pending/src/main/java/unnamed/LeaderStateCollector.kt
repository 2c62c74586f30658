/*
 * Reacts to each emitted church document by storing it in challengeState. A non-null document also
 * refreshes the plan, syncs the church and tracks the leader role. leaderFlag and leaderJob live
 * outside the collector, so the last role and its monitoring job carry over between emissions.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LeaderStateCollector(
    val viewModel: AppViewModel,
    val userId: String,
    val leaderId: String,
    val leaderFlag: DisplayNameHolder,
    val leaderJob: DisplayNameHolder,
    val scope: CoroutineScope
) : FlowCollector<ChurchDoc?> {

    override suspend fun emit(value: ChurchDoc?) {
        processState(value)
    }

    suspend fun processState(state: ChurchDoc?) {
        viewModel.challengeState.update { it.copy(doc = state) }
        if (state != null) {
            viewModel.refreshPlan(state.planCode, false)
        }
        if (state != null) {
            viewModel.syncChurch(userId, state, false, false)
        }
        if (state != null) {
            val isLeader = state.isLeader(leaderId)
            // Restart the role-dependent job only when the leader status changes.
            if (isLeader != leaderFlag.value) {
                leaderFlag.value = isLeader
                val currentJob = leaderJob.value as Job?
                currentJob?.cancel()
                leaderJob.value = scope.launch {
                    viewModel.monitorTrial(userId, leaderId, isLeader)
                }
            }
        }
    }
}
