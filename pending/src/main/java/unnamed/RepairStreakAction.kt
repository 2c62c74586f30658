/*
 * Grants a streak-repair progress reward whose amount is one of two emoji, depending on the view
 * model's prayer-emoji check.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

class RepairStreakAction(val viewModel: AppViewModel, val message: String) {
    @Suppress("unused")
    suspend fun invoke() {
        val amount = if (AppViewModel.usesPrayerEmoji(viewModel)) "🤲" else "💛"
        viewModel.applyProgressReward("Streak repaired through service", amount, ServiceLogAction(viewModel, message, 0))
    }
}
