/*
 * Redeems an invite code through the cycle repository and turns the outcome into one message
 * stored as uiState.errorMessage, with isRedeeming cleared in every branch. A granted result
 * records a pending purchase and plan tier and marks the user premium. A shared result stores
 * entitlements and, for multi-seat codes, a family group with a seat summary. Other result types
 * map to fixed texts, while RedeemError, including any thrown exception, triggers a second lookup
 * through RedeemClient.fetchOnIo.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

suspend fun redeemCode(viewModel: AppViewModel, visitorId: String, code: String) {
    // This default survives where no branch overwrites it, such as a granted result with
    // accessUntilMs of 0 or a RedeemSuccess that is neither already active nor dated.
    var message = "Full access unlocked! 🎉"
    // Catching here turns any Exception from the repository call into RedeemError, so it reaches
    // the RedeemClient fallback instead of escaping the coroutine.
    when (val r = try {
        AppViewModel.getCycleRepository(viewModel).redeemInviteCode(code, visitorId, "1.4.343")
    } catch (e: Exception) {
        RedeemError(e.message ?: "Something went wrong.")
    }) {
        is RedeemGranted -> {
            val cadence = Cadence.fromPlanCode(r.planCode)
            val paidUntil = r.accessUntilMs
            // The pending purchase is saved before the plan tier is written and before uiState
            // changes.
            AppViewModel.setPendingPurchase(viewModel, OptionFactory.create(code, paidUntil))
            viewModel.dataStore.edit(PlanTierWriter(cadence, value = null))
            val planName = AppViewModel.labelAt(r.planCode, viewModel)
            // A zero end date keeps the default message; otherwise isExtension chooses between the
            // "Added!" wording and the first-activation wording.
            if (paidUntil != 0L) message = if (r.isExtension) "Added! Your $planName plan now runs until ${AppViewModel.formatDate(paidUntil)}." else "Your $planName plan is on until ${AppViewModel.formatDate(paidUntil)}. 🎉"
            viewModel.uiState.update { u ->
                u.copy(
                    user = u.user.copy(isPremium = true, planProduct = null, cadence = cadence, partnerLinked = true),
                    showPaywall = false,
                    isRedeeming = false,
                    errorMessage = message
                )
            }
        }
        is RedeemShared -> {
            val entitlements = r.entitlements
            viewModel.dataStore.edit(EntitlementsWriter(entitlements, null))
            val name = AppViewModel.describePlans(viewModel, r.plans)
            val until = AppViewModel.formatExpiry(viewModel, r.plans, entitlements, r.paidUntil)
            message = if (r.isExtension) "Added! $name now runs until $until" else "$name is on until $until 🎉"
            // Only codes with more than one seat add a seat summary and replace familyGroup; a
            // one-seat code leaves the existing familyGroup in uiState.
            if (r.seats > 1) {
                val label = FamilyGroup(r.groupId, r.seats, code, r.usedSeats, r.ownerId).label()
                // Clamping keeps the count from going negative when usedSeats exceeds seats; for
                // example, seats 4 and usedSeats 3 give 1 and the text "(1 place left)".
                val remaining = MathUtils.clampAtLeast(r.seats - r.usedSeats, 0)
                // The full check runs first, so a two-seat code with both seats used reads
                // "Everyone's in." rather than the partner hint.
                val tail = if (remaining == 0) "Everyone's in." else if (r.seats == 2) "Share this code with your partner to switch it on in their app: Profile → Redeem a code." else "Share this code with the others ($remaining place" + (if (remaining == 1) "" else "s") + " left): Profile → Redeem a code."
                message = "$message\n\n" + label + ": " + r.usedSeats + " of " + r.seats + " places used. " + tail
            }
            // redeemedAt is stamped only on this shared path.
            viewModel.uiState.update { u ->
                u.copy(
                    user = u.user.copy(entitlements = entitlements),
                    showPaywall = false,
                    isRedeeming = false,
                    errorMessage = message,
                    familyGroup = if (r.seats > 1) FamilyGroup(r.groupId, r.seats, code, r.usedSeats, r.ownerId) else u.familyGroup,
                    redeemedAt = System.currentTimeMillis()
                )
            }
        }
        is RedeemLifetime -> viewModel.uiState.update { u -> u.copy(isRedeeming = false, errorMessage = "Your account already has full access with no end date, so this code wasn't used.") }
        is RedeemInvalid -> viewModel.uiState.update { u -> u.copy(isRedeeming = false, errorMessage = "That code doesn't look right — double-check and try again.") }
        is RedeemRevoked -> viewModel.uiState.update { u -> u.copy(isRedeeming = false, errorMessage = "That code is no longer valid.") }
        is RedeemExpired -> viewModel.uiState.update { u -> u.copy(isRedeeming = false, errorMessage = "That code has expired.") }
        is RedeemFull -> viewModel.uiState.update { u -> u.copy(isRedeeming = false, errorMessage = "That code has already been fully claimed.") }
        is RedeemAlreadyUsed -> viewModel.uiState.update { u -> u.copy(isRedeeming = false, errorMessage = "You've already redeemed this code.") }
        is RedeemWrongAccount -> viewModel.uiState.update { u -> u.copy(isRedeeming = false, errorMessage = "This key was issued to a different account, so it can't be used here. Ask Pacewell for a key for this account.") }
        is RedeemError -> {
            // The first request failed; ask RedeemClient for the result instead.
            when (val d = RedeemClient.fetchOnIo(code)) {
                is RedeemSuccess -> if (d.isAlreadyActive) message = "This code is already on for your account." else if (d.activeUntil > 0L) message = "Your plan is on until ${AppViewModel.formatDate(d.activeUntil)}. 🎉"
                is Refused -> message = when (d.reason) {
                    "banned" -> "This account can't redeem codes."
                    "expired" -> "That code has expired."
                    "revoked" -> "That code is no longer valid."
                    "full" -> "That code has already been fully claimed."
                    "no_plans" -> "That code doesn't include any plans. Contact Pacewell support."
                    "higher_plan" -> "Your account already has a bigger plan running, so this code wasn't used."
                    "lifetime" -> "Your account already has full access with no end date, so this code wasn't used."
                    "wrong_account" -> "This key was issued to a different account, so it can't be used here. Ask Pacewell for a key for this account."
                    else -> "That code doesn't look right — double-check and try again."
                }
                is RedeemSkipped -> message = "You're offline. Connect to the internet and try again."
                is FailedResult -> message = d.message
            }
            // The paywall closes only when the message carries the 🎉, which here means a dated
            // RedeemSuccess or the untouched default; the already-on text, refusals, offline and
            // failure texts keep the current showPaywall.
            viewModel.uiState.update { u -> u.copy(showPaywall = if (message.contains("🎉")) false else u.showPaywall, isRedeeming = false, errorMessage = message) }
        }
    }
}
