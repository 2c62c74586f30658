package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

/**
 * Creates a group, using the size's default label when [yourLabel] is blank, then passes the
 * new group's id to the view model and announces its invite code. Failures other than
 * cancellation are reported as a message.
 */
internal suspend fun createGroupCoroutine(
    viewModel: AppViewModel,
    pairName: String,
    yourLabel: String,
    pairSize: GroupSize,
) {
    try {
        val r = viewModel.repository
        val label = yourLabel.ifBlank { pairSize.defaultLabel }
        val invite = Validator.currentValue()
        // createGroup returns the new group's id and its invite code, and both are used below.
        val (pairId, code) = r.createGroup(pairName, label, pairSize.name, invite)
        viewModel.setPartnerName(pairId)
        viewModel.showRewardEvent(
            RewardEvent(
                0,
                "Group created \u2014 invite code $code",
                pairSize.reward,
                true,
                1,
            ),
        )
    } catch (e: CancellationException) {
        // Do not swallow cancellation; rethrow so the enclosing scope can cancel cleanly.
        throw e
    } catch (e: Exception) {
        // Any other failure, including one from setPartnerName or showRewardEvent, is turned into
        // this generic message and the exception is dropped.
        viewModel.showMessage(
            "Couldn't create it right now. " +
                "Check your connection and try again.",
        )
    }
}
