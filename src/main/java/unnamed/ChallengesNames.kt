// Names the challenges screen, its card stake checkout (StakeStartCheckout), the league refresh and the invite code loader call, pointed at what the app has under other names.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.launch
import org.json.JSONObject

/** A goal's emoji: the shoe of the step-goal habit (HabitCatalog), the praying hands the app shows a believer's prayer with. */
val ColorChoice.emoji: String
    get() = when (this) {
        ColorChoice.STEP_GOAL -> "\uD83D\uDC5F"
        ColorChoice.PRAYER -> "\uD83D\uDE4F"
    }

/** A goal's label: the description of the habit proof of the same name (HowStep), in and out of faith mode alike. */
@Suppress("UNUSED_PARAMETER")
fun ColorChoice.label(isFaith: Boolean): String = HowStep.valueOf(name).description

/** The card stakes offered, in cents (the code names only the $10 the choice starts at), and the line of a card-backed challenge. */
object CardStakes {
    val amounts: List<Int> = listOf(1000)

    /** The amount on the card, then the stake's state as the stakes API reported it, made readable. */
    fun describe(cents: Long, status: String): String =
        "\uD83D\uDCB3 \$%.2f".format(cents / 100.0) +
            if (status.isBlank()) "" else " · " + readableName(status)
}

/** The card stake's state as the stakes API last reported it (Challenge.stakeStatus: KEPT, CHARGED, ...), shown after its amount. */
val Challenge.cardCurrency: String get() = stakeStatus

/** Reloads the challenges from the stored preferences (the screen on resume; AppViewModel.refreshChallenges). */
fun AppViewModel.refreshChallenges() = AppViewModel.refreshChallenges(this)

/** Withdraws a pledge: its status becomes 4 (CANCELLED) with today as its end, in the stored list (CHALLENGES). */
fun AppViewModel.withdrawChallenge(challenge: Challenge) {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val stored = AppViewModel.parseChallenges(this@withdrawChallenge, prefs[PrefKeys.CHALLENGES] ?: "[]")
            prefs[PrefKeys.CHALLENGES] = AppViewModel.serializeOrders(this@withdrawChallenge, stored.map {
                // The mask keeps days hit, last credited day and the stake fields as they are.
                if (it.challengeId == challenge.challengeId) Challenge.copy(it, 0, "", 4, StreakRewards.todayKey(), "", "", 0L, 64 or 128 or 1024 or 2048 or 4096) else it
            })
        }
    }
}

/**
 * This phone's trust state for the card option, read again from what the phone stored: the device
 * report that renews it (reportBlock) has no caller in the app.
 */
fun verifyDevice(context: Context): DeviceVerdict = StepTrustHelper.getTrustState(context)

/** Rebuilds the user's state from the stored preferences once the league refresh has stored a promotion (bumpCounter). */
fun AppViewModel.maybeLoadProfile() = bumpCounter()

/** The text of a safety API reply that did not succeed: the server's message, or the offline note when it was not reached. */
fun errorMessage(result: ApiResult): String = when (result) {
    is SafetyApiError -> result.message
    is RetryResult -> "You're offline. Connect and try again."
    else -> ""
}

/** A stake the stakes API made (authenticatedRequest3 reads it off the reply): its id, status and checkout page. */
data class StakeDetails(val stakeId: String, val status: String, val checkoutUrl: String)

/** A reply of the stakes API: the stake it made, or its refusal's message. */
sealed class StakeResult {
    open class Ok(@JvmField val stake: StakeDetails) : StakeResult()
    class Error(@JvmField val message: String) : StakeResult()
}

/** The stake made, as authenticatedRequest3 builds it. */
class OkStakeResult(stake: StakeDetails) : StakeResult.Ok(stake)

/** The stakes API, called with the user's sign-in token (authenticatedRequest3, whose refusals are ErrorResult). */
object StakeRequests {
    suspend fun request(method: String, urlString: String, body: JSONObject): StakeResult =
        when (val result = authenticatedRequest3(urlString, method, body)) {
            is StakeResult -> result
            else -> StakeResult.Error((result as ErrorResult).message)
        }
}

/** Stores value under the string preference key (StakeStartCheckout's pending stake). */
suspend fun AppViewModel.saveSetting(key: String, value: () -> String) {
    dataStore.edit { it[stringPreferencesKey(key)] = value() }
}

/** The app's context, for starting activities from the view model. */
val AppViewModel.context: Context get() = application

/** At most n characters of the text. */
fun String.truncate(n: Int): String = StringUtils.truncate(n, this)

/** A notice in the reward banner with its icon (as showError shows one). */
fun RewardEvent(busyIcon: String, busyLabel: String): RewardEvent = RewardEvent(0, busyLabel, busyIcon, false, 17)
