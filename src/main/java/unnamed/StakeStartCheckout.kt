package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.net.URI
import kotlinx.coroutines.launch
import org.json.JSONObject

private suspend fun AppViewModel.startCheckout(challenge: Challenge, amountCents: Long, typeLabelStripe: Boolean, storageKey: String) {
    // Stake covers the remaining days, but never fewer than 3.
    val minDays = if (challenge.durationDays - challenge.daysHit < 3) 3 else challenge.durationDays - challenge.daysHit

    // days is the remaining count raised to 3: 30 days with 10 hit sends 20, and with 28 hit sends
    // 3. The title is cut to 80 characters.
    val result = StakeRequests.request(
        method = "POST",
        urlString = "https://service.example/app/api/stakes/start",
        body = JSONObject()
            .put("challengeId", challenge.challengeId)
            .put("amountCents", amountCents)
            .put("days", minDays)
            .put("title", (challenge.metric.label(typeLabelStripe) + " × " + challenge.durationDays + " days").truncate(80))
    )

    when (result) {
        is StakeResult.Ok -> {
            // Store the pending stake under the given key.
            saveSetting(storageKey) { "${result.stake.stakeId}|$amountCents" }
            // Open Stripe's hosted checkout in the system browser, only for
            // an https URL on Stripe's checkout host without user info.
            val checkoutUrl = result.stake.checkoutUrl
            // A URL that fails to parse gives null, so nothing opens.
            val safeUrl = runCatching { URI(checkoutUrl) }.getOrNull()
            if (safeUrl != null && safeUrl.scheme == "https" &&
                safeUrl.host == "checkout.stripe.com" && safeUrl.userInfo == null
            ) {
                // If no activity can handle the intent, the failure is swallowed silently.
                runCatching {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        }
        // Show the server's error message.
        is StakeResult.Error -> messages(RewardEvent(busyIcon = "⚠️", busyLabel = result.message))
    }
}

/**
 * Backs a challenge with a card stake of amountCents: opens the stakes API's checkout
 * (startCheckout), its title in the user's content mode, the pending stake stored under the
 * challenge's own key.
 */
fun AppViewModel.backChallengeWithCard(challenge: Challenge, amountCents: Long) {
    viewModelScope.launch { startCheckout(challenge, amountCents, isBeliever(), "stake_${challenge.challengeId}") }
}
