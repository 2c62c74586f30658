/*
 * Handles each stake in order, choosing a StakeApi call from its challenge type and status, and
 * writes a successful result back to the matching challenge.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ProcessStakesCoroutine(stakes: List<Challenge>, vm: AppViewModel) {
    for (stake in stakes) {
        val status = stake.status
        val stakeId = stake.stakeId
        // For types 1 and 2, ACTIVE stakes are resolved, with true and a signature for type 1 or
        // false without one for type 2. Type 3 always expires, and anything else is only checked.
        val result = when (ChallengeTypes.ordinalOf(stake.type)) {
            1 -> {
                if (status == "ACTIVE") {
                    val context = vm.application
                    if (StakeSigner.currentAccount(context) == null) {
                        try {
                            AccountSetup.connect(context, prompt = true)
                        } catch (e: Throwable) {
                            // a failed setup does not stop the stake from being processed
                        }
                    }
                    // For stakeId s1 the signed text is stake:s1:true. It is signed even if the
                    // account setup above failed.
                    val signature = StakeSigner.sign(context, "stake:" + stakeId + ":true")
                    StakeApi.resolveStake(stakeId, true, signature)
                } else {
                    StakeApi.checkStake(stakeId)
                }
            }
            2 -> {
                if (status == "ACTIVE") {
                    StakeApi.resolveStake(stakeId, false, null)
                } else {
                    StakeApi.checkStake(stakeId)
                }
            }
            3 -> StakeApi.expireStake(stakeId)
            else -> StakeApi.checkStake(stakeId)
        }
        // Failed results, or a blank reference, leave the challenge unchanged.
        if (result is StakeSuccess && !result.data.reference.isBlank()) {
            vm.updateChallenge(stake.id, ChallengeUpdater(result, 1))
        }
    }
}
