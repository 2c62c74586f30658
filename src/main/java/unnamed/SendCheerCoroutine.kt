/*
 * Sends a cheer through the view model's repository and reports the outcome in the status text;
 * any exception is caught and replaced with a connection message.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun sendCheerFrom(viewModel: AppViewModel, recipientId: String, senderName: String, cheerKind: String, cheerLabel: String) {
    try {
        viewModel.repository.sendCheer(recipientId, Cheer(senderName, viewModel.displayName, cheerKind, cheerLabel.lastChars(4), StreakRewards.todayKey(), System.currentTimeMillis()))
        viewModel.setStatusText("Cheer sent " + cheerLabel)
    } catch (e: Exception) {
        viewModel.setStatusText("Couldn't send your cheer. Check your connection and try again.")
    }
}
