// Names the pricing screen (PricingScreenKt) uses for the plans (ChoiceValues), the web shop's price table (PeriodFormatter), the state's plan fields and the license-key dialog.
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The plans in their order: a plan is one of the four categories (ChoiceValues). */
object Plan {
    @JvmField
    val ALL: List<ChoiceValues> = ChoiceValues.entryList
}

/**
 * A plan's mark: the Cycle and Wellness ones as the Couple card's perk line gives them, the Faith
 * and Fitness ones as the home tiles give those areas.
 */
val ChoiceValues.icon: String
    get() = when (this) {
        ChoiceValues.FAITH -> "\uD83D\uDE4F"
        ChoiceValues.FITNESS -> "\uD83D\uDC63"
        ChoiceValues.CYCLE -> "\uD83C\uDF38"
        ChoiceValues.WELLNESS -> "\uD83D\uDC9A"
    }

/**
 * The plans' descriptions and perk lines, with faith content on and off. No file holds them, so
 * there are none: a plan card shows its name and prices and no perks.
 */
private val planTexts: Map<ChoiceValues, Pair<String, List<String>>> = emptyMap()
private val faithPlanTexts: Map<ChoiceValues, Pair<String, List<String>>> = emptyMap()

val ChoiceValues.description: String get() = planTexts[this]?.first ?: ""
val ChoiceValues.faithDescription: String get() = faithPlanTexts[this]?.first ?: ""
val ChoiceValues.perks: List<String> get() = planTexts[this]?.second ?: emptyList()
val ChoiceValues.faithPerks: List<String> get() = faithPlanTexts[this]?.second ?: emptyList()

/** The web shop's prices (PeriodFormatter), each with any discount in force applied. */
object Pricing {
    @JvmField
    val COUPLE_YEARLY: GiftCodeProduct = PeriodFormatter.couplePlan

    fun priceFor(plan: ChoiceValues, period: BillingPeriod): GiftCodeProduct = PeriodFormatter.makeSingleAppPlan(plan, period)

    fun completePrice(period: BillingPeriod): GiftCodeProduct = PeriodFormatter.findCompletePlan(period)

    fun priceOf(product: GiftCodeProduct): GiftCodeProduct = PeriodFormatter.applyDiscount(product)

    fun groupPrices(): List<GiftCodeProduct> = PeriodFormatter.discountedChurchPlans()
}

/** The price charged, in dollars as the paywall shows prices. */
fun GiftCodeProduct.displayPrice(): String = String.format(Locale.US, "\$%.2f", price)

// The profile's plan fields under the pricing screen's names.
val UserProfile.trialStartedAt: Long get() = trialUsedAt
val UserProfile.planExpiries: PlanEnds get() = categoryPasses
fun PlanEnds.expiryOf(plan: ChoiceValues): Long = getEnd(plan)

// The state's plan fields under the pricing screen's names.
val AppState.plansVersion: Long get() = planClock
val AppState.groupLicense: FamilyGroup? get() = sharedPlan
val AppState.playSubscription: Account? get() = planAccount

/** When the Google Play subscription ends; 0 with no account. */
val Account?.expiresAt: Long get() = this?.playExpiresAt ?: 0L

fun FamilyGroup.title(): String = label()

/** The product a shared code was sold as: the web shop's multi-seat plan with its seat count. */
val FamilyGroup.sku: String?
    get() = (listOf(PeriodFormatter.couplePlan, PeriodFormatter.familyPlan) + PeriodFormatter.churchPlans)
        .firstOrNull { it.seats == seats }?.id

/** The "yours" marker's colour: the theme's accent. */
val PrimaryIndigo = Accent

/** The plans page is the paywall, where the free week starts. */
fun AppViewModel.openPlansPage() = openPaywall()

/**
 * The license-key dialog: the key goes to the license service (redeemLicenseKey); the dialog
 * shows the answer the state holds (licenseRedeemMessage).
 */
@Composable
fun RedeemCodeDialog(model: AppViewModel, uiState: UiState, onDismiss: () -> Unit) {
    var code by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Redeem a code") },
        text = {
            Column {
                OutlinedTextField(value = code, onValueChange = { code = it }, label = { Text("License key") }, singleLine = true)
                val message = uiState.licenseRedeemMessage
                if (message != null) Text(message, color = textMuted, fontSize = 13.sp)
            }
        },
        confirmButton = {
            TextButton(onClick = { model.redeemLicenseKey(code.trim()) }, enabled = code.isNotBlank() && !uiState.licenseRedeeming) {
                Text("Redeem a code")
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Redeems a license key through the license call (redeemLicenseCall) and shows what it came to. */
fun AppViewModel.redeemLicenseKey(code: String) {
    mutableUiState.update { it.copy(licenseRedeeming = true, licenseRedeemMessage = null) }
    viewModelScope.launch {
        val message = when (val outcome = withContext(Dispatchers.IO) { redeemLicenseCall(code) }) {
            is RedeemSuccess -> if (outcome.isAlreadyActive) "This code is already on for your account." else "Full access unlocked! 🎉"
            is Refused -> "That code doesn't look right — double-check and try again."
            is FailedResult -> outcome.message
            else -> "You're offline. Connect to the internet and try again."
        }
        mutableUiState.update { it.copy(licenseRedeeming = false, licenseRedeemMessage = message) }
    }
}
