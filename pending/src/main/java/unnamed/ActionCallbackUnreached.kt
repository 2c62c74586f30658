// ActionCallback's kind 0 (stake a money challenge), which no caller constructs (callers use 1, 2 and 3) and whose lines name a job and state members no file declares (StakeChallengeJob, the view model's active challenges): it can't compile.
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

class ActionCallbackUnreached(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The amount is truncated to a whole Long, so 2.9 becomes 2.
                val amount = (value as Number).toLong()
                val challengeId = (payload as Challenge).challengeId
                val viewModel = target as AppViewModel
                // With no active challenge of this id and status 1, nothing happens and no message
                // is shown.
                val challenge = viewModel.state.value.active
                    .firstOrNull { it.challengeId == challengeId && it.status == 1 }
                    ?: return
                // The trust check runs before any coroutine starts; on failure only the warning is
                // posted and nothing is staked.
                if (StepTrustHelper.getTrustState(viewModel.context) != TrustState.READY) {
                    viewModel.messages(
                        RewardEvent(
                            0,
                            "Money challenges need a phone Brightpath can verify.",
                            "⚠️",
                            false,
                            17,
                        ),
                    )
                    return
                }
                // Read at tap time and handed to the job, so later changes to the setting don't
                // affect this stake.
                val settingEnabled = viewModel.state.value.user.settings.isEnabled()
                ViewModelUtils.getViewModelScope(viewModel).launch(
                    block = StakeChallengeJob(challenge, amount, settingEnabled, viewModel, challengeId, null),
                )
            }
        }
    }
}
