package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.coroutineScope

// Shows a celebration for a finished intention; the message and icon depend on
// whether the view model is in believer mode.
private suspend fun achievementNotifier(
    viewModel: AppViewModel,
    intentionKey: String,
    intentionTitle: String,
): Unit = coroutineScope {
    // Title and icon both follow isBeliever, so they always match the same mode.
    val title = if (viewModel.isBeliever) "Prayer answered! Praise God" else "Intention achieved! Well done"
    val icon = if (viewModel.isBeliever) "\uD83D\uDE4C" else "\uD83C\uDFC6"
    viewModel.applyProgressReward(title, icon) {
        // The timestamp is read when this block runs, not when the notifier is called.
        insertAchievement(Achievement(intentionKey, intentionTitle, System.currentTimeMillis()))
    }
}
