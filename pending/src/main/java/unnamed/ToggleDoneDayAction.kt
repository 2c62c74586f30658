/*
 * Runs one of two user actions, chosen by kind. Kind 0 checks the user's points and, at 150 or
 * more, launches a job that grants chat questions, then writes a message into state. Any other
 * kind reads a day number from state and adds it to, or removes it from, the current user's done
 * days in the group plan state. It then replaces that user's member entry and launches a save.
 * When a newly marked day is today's plan day, it also launches the today-reading job. Work that
 * reaches storage runs in viewModelScope launches, so invoke returns before that work finishes.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ToggleDoneDayAction(
    val viewModel: AppViewModel,
    val remove: Boolean,
    val state: MutableState<Any?>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (viewModel.uiState.value.user.points < 150) {
                    state.value = "You need 150 pts. You're getting closer! \uD83C\uDF1F"
                } else {
                    viewModel.viewModelScope.launch { grantChatQuestionsJob(viewModel) }
                    // In this branch, remove only chooses the chat label; it does not add or
                    // remove anything.
                    state.value = "\u2705 3 ${if (remove) "Faith" else "Coach"} Chat questions added."
                }
                return
            }
            else -> {
                val day = readIntState(state)
                val planStateFlow = viewModel.groupPlanState
                val current = planStateFlow.value
                val groupId = current.groupId
                // Nothing happens without a group, a known plan and a signed-in user id.
                if (groupId.isBlank()) return
                val planInfo = current.planInfo
                val plan = BiblePlans.findPlan(planInfo?.planId) ?: return
                val userId = viewModel.uiState.value.userId
                if (userId.isBlank()) return

                val previous = current.members.firstOrNull { it.first == userId }?.second
                // This is a set, so marking an already-done day again leaves it unchanged.
                val days = (previous?.doneDays ?: emptyList()).toMutableSet()
                if (!remove) {
                    days.add(day)
                } else {
                    days.remove(day)
                }
                val now = System.currentTimeMillis()
                val displayName = previous?.displayName?.takeUnless { it.isBlank() }
                    ?: viewModel.uiState.value.userName.let {
                        if (it.isBlank()) viewModel.defaultDisplayName() else it
                    }
                // A join time of zero or less counts as missing and is replaced with now.
                val joinedAt = previous?.joinedAt?.takeIf { it > 0L } ?: now
                val doneDays = BiblePlans.daysWithinPlan(plan, days.toList()).map { it.toLong() }
                val progress = MemberProgress(displayName, joinedAt, doneDays, now)

                // Replace this user's entry in the member list
                planStateFlow.update { planState ->
                    planState.copy(
                        members = planState.members.filter { it.first != userId } + Pair(userId, progress)
                    )
                }
                viewModel.viewModelScope.launch {
                    saveMemberProgressJob(viewModel, groupId, userId, progress, previous)
                }
                if (!remove) {
                    val startDate = planInfo?.startDate ?: ""
                    // Day number of today counted from the plan's start date, 0 before it starts
                    var today = daysBetween(startDate, todayDate())
                    if (today < 0) {
                        today = 0
                    } else {
                        // A plan starting today gives 0 days between, so today becomes day 1.
                        today++
                    }
                    if (day == today) {
                        viewModel.viewModelScope.launch { todayReadingDoneJob(viewModel, plan) }
                        return
                    }
                }
                return
            }
        }
    }
}
