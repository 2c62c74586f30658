// Names the paywall (PaywallKt) uses: the plan tiers (Cadence) and their periods, the store's product fields, the colours, the shield trade, and the plans page it shows (WebPlansPaywall).
@file:JvmName("WebPlansPaywallKt")

package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import java.util.Locale
import kotlinx.coroutines.launch

/** The plan tiers the paywall sells, one card each: the tiers a premium profile holds. */
typealias PlanTier = Cadence

/** The tier of level; null for a level no tier has (0, no plan). */
fun Cadence.Companion.byLevel(level: Int): Cadence? = Cadence.entries.firstOrNull { it.level == level }

/** The tier's name on its card and the call to action. */
fun Cadence.title(faith: Boolean): String = displayName(faith)

/** The tier's mark: the crown that the paywall's ways in show ("With any plan", "Unlock what helps you"). */
val Cadence.emoji: String get() = "\uD83D\uDC51"

/** No file holds a tier's tagline or feature list, so there are none beyond the ones TierCard gives outside faith mode. */
val Cadence.tagline: String get() = ""
val Cadence.features: List<String> get() = emptyList()

/**
 * A tier's own price when the store has none: no file names a price per tier, so each tier is
 * priced as the web shop prices every plan together (Complete) for that period.
 */
val Cadence.monthlyPrice: Double get() = Pricing.completePrice(BillingPeriod.MONTH).price
val Cadence.yearlyPrice: Double get() = Pricing.completePrice(BillingPeriod.YEAR).price

/** How a tier is billed: the toggle's two choices; id is the store's base plan id. */
enum class LinkEvent(@JvmField val id: String) {
    MONTHLY(BillingPeriod.MONTH.label),
    YEARLY(BillingPeriod.YEAR.label),
}

// The store's products under the paywall's names: by product id, each with its offers (base plan and offer), their price phases.
val BillingManager.products: Map<String, ProductDetails> get() = productDetailsMap
val ProductDetails.offers: List<ProductDetails.SubscriptionOfferDetails> get() = subscriptionOfferDetails ?: emptyList()
val ProductDetails.SubscriptionOfferDetails.planId: String get() = basePlanId
val ProductDetails.SubscriptionOfferDetails.pricing: ProductDetails.PricingPhases get() = pricingPhases
val ProductDetails.PricingPhases.phases: List<ProductDetails.PricingPhase> get() = pricingPhaseList

// The paywall's colours (its accent is the theme's, PaywallKt's own): the soft border, and the shield and "INCLUDED" marks.
val outlineColor: Color @Composable get() = AppColors.borderSoft
val shieldColor: Color get() = AppColors.skyBlue
val includedColor: Color get() = AppColors.goldLight

/** Trades 250 reward points for a streak shield (RewardPointsRedeemer; fewer points trade nothing). */
fun AppViewModel.tradePointsForShield() {
    @Suppress("UNCHECKED_CAST")
    viewModelScope.launch { dataStore.edit(RewardPointsRedeemer(2, null) as suspend (MutablePreferences) -> Unit) }
}

/** The store's offer of tier for period: the plan without an extra offer, else its first offer; null when the store has none. */
private fun offerFor(model: AppViewModel, tier: PlanTier, period: LinkEvent): ProductDetails.SubscriptionOfferDetails? {
    val matching = (model.billing.products[tier.productId]?.offers ?: emptyList()).filter { it.planId == period.id }
    return matching.firstOrNull { it.offerId == null } ?: matching.firstOrNull()
}

/** The store's price of tier for period, the last recurring phase of its offer; null when the store has none. */
private fun storePrice(model: AppViewModel, tier: PlanTier, period: LinkEvent): String? {
    val phases = (offerFor(model, tier, period) ?: return null).pricing.phases
    return (phases.lastOrNull { it.recurrenceMode == 1 } ?: phases.lastOrNull())?.formattedPrice
}

/**
 * The plans page over the screen that opened it: why it opened, the monthly/yearly toggle, a card
 * per tier (the user's own marked included, the one the tapped feature needs recommended) and the
 * call to action. The close button calls onDismiss; the page itself grants nothing.
 */
@Composable
fun WebPlansPaywall(model: AppViewModel, state: AppState, coachType: CoachType, onDismiss: () -> Unit) {
    val uiState = model.uiState.collectAsState()
    val activity = LocalContext.current as? Activity
    val profile = state.profile
    val now = remember(state.plansVersion) { System.currentTimeMillis() }
    val level = PlanAccess.getPlanLevel(profile)
    // The tier the tapped feature opens at (the feature of the coach type's name); none for GENERIC.
    val recommended = AiQuota.entries.firstOrNull { it.name == coachType.name }?.requiredTier
    val tierState = remember { mutableStateOf(recommended ?: PlanTier.entries.first()) }
    val periodState = remember { mutableStateOf(LinkEvent.YEARLY) }
    // The free week as the pricing screen offers it: once, to someone with no full access yet.
    val trialAvailable = profile.trialStartedAt == 0L && !PlanAccess.hasCompleteAccess(profile, now)
    val included = level >= tierState.value.level
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark)
            // Taps on the page stay on it, not the screen beneath.
            .pointerInput(Unit) { detectTapGestures { } }
            .verticalScroll(rememberScrollState())
            .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "\uD83D\uDC51 Choose your plan",
                modifier = Modifier.weight(1f),
                color = textPrimary,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = textMuted)
            }
        }
        PeriodToggle(periodState.value, { periodState.value = it })
        for (tier in PlanTier.entries) {
            val price = storePrice(model, tier, periodState.value) ?: String.format(
                Locale.US,
                "\$%.2f",
                if (periodState.value == LinkEvent.MONTHLY) tier.monthlyPrice else tier.yearlyPrice
            )
            TierCard(tier, periodState.value, price, tierState.value == tier, level >= tier.level, tier == recommended, { tierState.value = tier })
        }
        Spacer(Modifier.height(4.dp))
        Button(
            onClick = { model.choosePlan(activity, tierState.value, periodState.value, trialAvailable) },
            modifier = Modifier.fillMaxWidth().height(54.dp),
            enabled = !included,
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Accent)
        ) {
            ruleGlyph(included, trialAvailable, model, tierState, uiState, periodState)
        }
    }
}

/**
 * The call to action: the free week while it is open to the user, else tier bought through the
 * store. The free-week service is not in the app: its stand-in answers unpaid with the trial
 * request's failure text. The store buys only a product it has listed (none while it is
 * unreachable, as under Robolectric); nothing here grants a plan.
 */
fun AppViewModel.choosePlan(activity: Activity?, tier: PlanTier, period: LinkEvent, trialAvailable: Boolean) {
    if (trialAvailable) {
        showError("Couldn't start your free week. Try again in a moment.")
        return
    }
    val product = billing.products[tier.productId]
    val offer = offerFor(this, tier, period)
    if (activity == null || product == null || offer == null) {
        showError("Can't reach the store right now \u2014 check your connection and try again.")
        return
    }
    val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).setOfferToken(offer.offerToken).build()
    billing.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
}
