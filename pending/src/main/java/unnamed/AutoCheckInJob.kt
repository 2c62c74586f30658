/*
 * Records an automatic check-in for the circle on endDate, using the viewer's display name and the
 * current time. Only when the repository returns true does it grant a progress reward. Any
 * exception instead removes pendingKey from the view model's pinned ids.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun autoCheckInJob(viewModel: AppViewModel, circleId: String, endDate: String, text: String, habit: HabitCircleDoc, pendingKey: String) {
    try {
        val recorded = viewModel.repository2.recordHabitCheckin(
            circleId, HabitCheckinDoc(endDate, viewModel.getDisplayName(), text,
                autoFasted = true, savedAtMs = System.currentTimeMillis()))
        if (recorded) {
            val emoji = habit.emoji
            // A blank habit emoji falls back to the check mark, and the reward uses today's
            // StreakRewards key with 0.
            viewModel.applyProgressReward(
                "Auto check-in ✓ ${habit.name}",
                if (emoji.isBlank()) "✅" else emoji,
                CheckInRewardAction(StreakRewards.todayKey(), 0),
            )
        }
    } catch (e: Exception) {
        viewModel.pinnedIds.remove(pendingKey)
    }
}
