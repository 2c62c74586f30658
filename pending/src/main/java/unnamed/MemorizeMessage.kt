/*
 * Grants a progress reward for memorizing a verse and shows a banner with the verse's reference.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun memorizeMessage(viewModel: AppViewModel, memo: VerseEntry, conversationId: String) {
    viewModel.applyProgressReward(
        bannerMessage = "Memorized ${memo.reference}",
        bannerIcon = "🧠",
        reward = AlarmPayload(conversationId, 4)
    )
}
