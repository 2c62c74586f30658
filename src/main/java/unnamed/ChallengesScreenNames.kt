// Names the challenges screen calls for what other files hold: its slots (ChallengesScreenLambdas.kt), Challenge's fields, the trust state, and the stored challenge list's edits.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.UUID
import kotlinx.coroutines.launch

/** The screen's fixed slot contents, as ChallengesScreenLambdas.kt holds them. */
object ChallengesScreenSlots {
    val backIcon = arrowBackIcon
    val newChallengeCard = startChallengeRow
    val unlockLabel = fitnessPlanButtonText
    val withdrawConfirmLabel = endItText
    val withdrawCancelLabel = keepGoingText
    val withdrawTitle = endChallengeTitle
    val withdrawText = progressStopsText
    val stakeConfirmLabel = saveCardText
    val stakeCancelLabel = notNowText
    val stakeTitle = backPledgeText
    val createLabel = startPledgeText
    val cancelLabel = cancelText
    val newChallengeTitle = newChallengeText
    val pastActionLabel = closeIconText
}

/** Challenge's fields under the names the screen gives them. */
val Challenge.kind: ColorChoice get() = metric
val Challenge.currentDay: Int get() = daysHit
val Challenge.pledgeCents: Long get() = stakeCents
val Challenge.cardPaymentId: String get() = stakeId
val Challenge.cardStake: Long get() = realStakeCents
val Challenge.endedAt: String get() = endedDate

/** The ordinal of a stored status (1 ACTIVE, 2 SUCCEEDED, 3 FAILED, 4 CANCELLED, as Challenge.toString names them). */
fun statusOrdinal(status: Int): Int = status - 1

/** This phone's trust state as last stored (StepTrustHelper). */
fun cachedDeviceVerdict(context: Context): DeviceVerdict = StepTrustHelper.getTrustState(context)

/** Removes a past challenge from the stored list (RemoveChallengeCoroutine). */
fun AppViewModel.dismissChallenge(challenge: Challenge) {
    @Suppress("UNCHECKED_CAST")
    viewModelScope.launch {
        PreferenceWriter3(this@dismissChallenge, challenge.challengeId)
    }
}

/** Starts a pledge: an active challenge (status 1) from today, stake given in whole dollars, stored in CHALLENGES. */
fun AppViewModel.createChallenge(kind: ColorChoice, days: Int, stake: Int) {
    val challenge = Challenge(UUID.randomUUID().toString(), kind, days, stake * 100L, 0, StreakRewards.todayKey(), 0, "", 1, "", "", "", 0L)
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val stored = AppViewModel.parseChallenges(this@createChallenge, prefs[PrefKeys.CHALLENGES] ?: "[]")
            prefs[PrefKeys.CHALLENGES] = AppViewModel.serializeOrders(this@createChallenge, stored + challenge)
        }
    }
}
