/*
 * Refreshes one challenge's stake: if it has a stake that is not yet settled, the stake is fetched
 * and saved. After that, the stored stake entry for the id is blanked.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

suspend fun AppViewModel.chargeHabit(chargeId: String) {
    val challenge = uiState.value.challenges.firstOrNull { it.challengeId == chargeId }
    if (challenge != null && !challenge.stakeId.isBlank() &&
        challenge.stakeStatus !in listOf("KEPT", "CHARGED", "CANCELLED", "CHARGE_FAILED")
    ) {
        when (val result = StakeRequests.fetchStake(challenge.stakeId)) {
            is ErrorResult -> {
                messages(RewardEvent(0, result.message, "💪", highlighted = false))
                // Returning here leaves the stored stake entry untouched, unlike the no-stake and
                // success paths.
                return
            }
            is OkStakeResult -> saveSetting(chargeId, ActionTransform(result, 0))
        }
    }
    dataStore.edit { it[Settings.stakeFor(chargeId)] = "" }
}
