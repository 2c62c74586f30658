/*
 * Builds the Compose screens for buying plans and streak shields: a paywall entry point, a
 * call-to-action label, a monthly/yearly toggle, per-tier cards and a bottom sheet listing ways to
 * earn shields. Data flows one way. The view model's uiState is collected as Compose State and
 * read during composition, and taps go back out through lambdas such as onSelect, onClick and
 * onDismiss, or through view model calls such as tradePointsForShield and openPaywall. Prices come
 * from the model's billing products when a matching offer exists, and otherwise from the tier's
 * own monthly or yearly price, formatted in US dollars. The selected tier and period are passed in
 * as MutableState and only read here; choices are reported through callbacks.
 */
@file:JvmName("PaywallKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.util.Locale
import unnamed.friendstreak.mode

/** The paywall's accent: the theme's (other files keep an accentColor of their own). */
private val accentColor: Color get() = Accent

/**
 * Paywall entry point: it subscribes to model.uiState, so any state change recomposes it, then
 * passes the current snapshot with coachType and onDismiss to WebPlansPaywall.
 */
@Composable
fun PaywallScreen(model: AppViewModel, coachType: CoachType, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Reading uiState.value during composition is what ties recomposition to the flow; the callee
    // receives a plain snapshot on each pass.
    val uiState = model.uiState.collectAsState()
    WebPlansPaywall(model, uiState.value, coachType, onDismiss)
}

// Label of the paywall's call-to-action button.
@Composable
internal fun RowScope.ruleGlyph(
    included: Boolean,
    trialAvailable: Boolean,
    model: AppViewModel,
    tierState: MutableState<PlanTier>,
    uiState: State<UiState>,
    periodState: MutableState<LinkEvent>
) {
    // label is a val assigned exactly once, in one of three branches checked in order: an included
    // plan wins, then a paid price when no trial is available, otherwise the trial text.
    val label: String
    if (included) {
        label = "Included in your plan"
    } else if (!trialAvailable) {
        // The title depends on whether the profile's mode is faith mode, so the same tier can read
        // differently for different users.
        val title = tierState.value.title(uiState.value.profile.mode.isFaithMode())
        val tier = tierState.value
        val period = periodState.value
        // A product id with no entry yields an empty list, which leaves storePrice null and
        // triggers the fallback price below.
        val offers = model.billing.products[tier.productId]?.offers ?: emptyList()
        // Keeps only offers whose planId equals the selected period's id.
        val matching = offers.filter { it.planId == period.id }
        // Prefer the plan without an extra offer, then take the price of its last recurring phase.
        val offer = matching.firstOrNull { it.offerId == null } ?: matching.firstOrNull()
        var storePrice: String? = null
        if (offer != null) {
            val phases = offer.pricing.phases
            // If no phase has recurrenceMode 1, the last phase of any kind is used; an offer with
            // no phases leaves storePrice null.
            val phase = phases.lastOrNull { it.recurrenceMode == 1 } ?: phases.lastOrNull()
            if (phase != null) {
                storePrice = phase.formattedPrice
            }
        }
        // Example: with no store price, a monthly tier priced 4.99 gives "$4.99" followed by
        // "/mo". Locale.US keeps the dot as the decimal separator on any device. A store price is
        // shown exactly as billing formatted it.
        label = "Continue with " + title + " \u00b7 " +
            (storePrice ?: String.format(
                Locale.US,
                "\$%.2f",
                if (period == LinkEvent.MONTHLY) tier.monthlyPrice else tier.yearlyPrice
            )) +
            (if (periodState.value == LinkEvent.MONTHLY) "/mo" else "/yr")
    } else {
        // The trial label shows no price, only the tier title.
        label = "Start free trial \u00b7 " + tierState.value.title(uiState.value.profile.mode.isFaithMode())
    }
    Text(
        text = label,
        color = premiumTextDark,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Segmented control listing every LinkEvent entry in declaration order, each given equal width.
 * The entry equal to period gets the accent background and dark text, and tapping any entry,
 * including the one already selected, calls onSelect with it.
 */
@Composable
internal fun PeriodToggle(period: LinkEvent, onSelect: (LinkEvent) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(bgSurface)
            .border(1.dp, outlineColor.copy(alpha = 0.24f), RoundedCornerShape(16.dp))
            .padding(4.dp)
    ) {
        for (option in LinkEvent.entries) {
            val selected = option == period
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(12.dp))
                    .background(if (selected) accentColor else Color.Transparent)
                    .clickable { onSelect(option) }
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = if (option == LinkEvent.YEARLY) "Yearly \u00b7 about 2 months free" else "Monthly",
                    color = if (selected) premiumTextDark else textSecondary,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * Small rounded label shown after a tier title. It emits its own 8 dp leading spacer, so a caller
 * inside a Row gets the gap without adding one.
 */
@Composable
private fun PlanBadge(text: String, background: Color, color: Color) {
    Spacer(Modifier.width(8.dp))
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(background)
            .padding(horizontal = 6.dp, vertical = 2.dp)
    ) {
        Text(
            text = text,
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Tappable card with a bold title above a smaller body, always drawn with the accent border; the
 * whole card is the click target.
 */
@Composable
private fun ShieldWay(title: String, body: String, onClick: () -> Unit) {
    GlassCard(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        borderColor = accentColor
    ) {
        Text(
            text = title,
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = body,
            color = textSecondary,
            fontSize = 12.sp,
            lineHeight = 17.sp
        )
    }
}

/**
 * Full-screen dimmed overlay with a sheet anchored to the bottom, showing the shield count and
 * three ways to get more. The sheet never closes itself: the close button, the service option and
 * the plan option all call onDismiss.
 */
@Composable
fun StreakShieldStoreSheet(shields: Int, model: AppViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xCC000000)),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
                .background(solidSurface)
                .border(
                    1.dp,
                    outlineColor.copy(alpha = 0.35f),
                    RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)
                )
                .padding(24.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "\ud83d\udee1\ufe0f Streak Shields",
                    color = textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            Text(
                text = "Protect your streak when life gets busy.\nShields are used for you on a day you miss (one each, up to 2 days in a row), so your streak stays intact.",
                color = textMuted,
                fontSize = 13.sp,
                lineHeight = 20.sp
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "You have " + shields + " shield" + (if (shields == 1) "" else "s"),
                color = readable(shieldColor),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(20.dp))
            // Points come from a separate collectAsState on uiState, so the sheet recomposes when
            // the points total changes after a trade.
            val points = model.uiState.collectAsState().value.profile.points
            // Tapping this option only calls onDismiss; it grants nothing by itself.
            ShieldWay(
                "\ud83d\ude4f An act of service",
                "Do something kind for someone today and log it on Home. Once a day.",
                { onDismiss() }
            )
            Spacer(Modifier.height(10.dp))
            // The 250 threshold is checked twice, once for the text and once in the click handler.
            // At 240 points the tap does nothing and the text prompts the user to earn more; at
            // 250 the tap calls tradePointsForShield.
            ShieldWay(
                "\u2b50 Trade 250 points",
                "You have " + points +
                    (if (points >= 250) " points. Tap to trade." else " points. Earn them by praying, walking and checking in."),
                { if (points >= 250) model.tradePointsForShield() }
            )
            Spacer(Modifier.height(10.dp))
            // The sheet is dismissed before openPaywall is called, so the close is signalled
            // first.
            ShieldWay(
                "\ud83d\udc51 With any plan",
                "Every plan adds 2 shields at the start of each month.",
                {
                    onDismiss()
                    model.openPaywall()
                }
            )
            Spacer(Modifier.height(10.dp))
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Card for one plan tier with its price and period. When selected, it expands to list features
 * and, for yearly billing, a monthly equivalent. The border uses the accent colour when the card
 * is selected or recommended, and the glow appears only when it is selected.
 */
@Composable
internal fun TierCard(
    tier: PlanTier,
    period: LinkEvent,
    price: String,
    selected: Boolean,
    included: Boolean,
    recommended: Boolean,
    onClick: () -> Unit
) {
    // Faith mode comes from LocalAppMode rather than the profile, so cards follow whatever mode
    // the surrounding composition provides.
    val faithMode = LocalAppMode.current.isFaithMode()
    // The tier one level below, whose features this one builds on.
    val lowerTier = PlanTier.byLevel(tier.level - 1)
    GlassCard(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        borderColor = if (!selected && !recommended) null else accentColor,
        glow = selected
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = tier.emoji, fontSize = 22.sp)
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = tier.title(faithMode),
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // included takes precedence over recommended, so at most one badge is shown.
                    if (included) {
                        PlanBadge("INCLUDED", includedColor, premiumTextDark)
                    } else if (recommended) {
                        PlanBadge("FITS WHAT YOU TAPPED", accentColor, premiumTextDark)
                    }
                }
                // Outside faith mode, the tiers at ordinals 0, 2 and 5 replace their tagline with
                // fixed text; all other tiers keep tier.tagline.
                var tagline = tier.tagline
                if (!faithMode) {
                    when (tier.ordinal) {
                        0 -> tagline = "A daily rhythm of wellbeing"
                        2 -> tagline = "Rest, calm and sleep"
                        5 -> tagline = "Wellness together"
                    }
                }
                Text(
                    text = tagline,
                    color = textMuted,
                    fontSize = 12.sp
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = price,
                    color = textPrimary,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = if (period == LinkEvent.MONTHLY) "per month" else "per year",
                    color = harmonyAccent,
                    fontSize = 11.sp
                )
            }
        }
        if (selected) {
            Spacer(Modifier.height(10.dp))
            // When byLevel finds no tier one level down, the "Everything in" line is skipped and
            // only the feature list is shown.
            if (lowerTier != null) {
                Text(
                    text = "Everything in " + lowerTier.title(faithMode) + ", plus:",
                    color = textMuted,
                    fontSize = 12.sp
                )
            }
            // The same ordinal-based override applies to features, here also covering ordinal 1.
            // Each replacement list fully substitutes the tier's own features rather than adding
            // to them.
            var features = tier.features
            if (!faithMode) {
                when (tier.ordinal) {
                    0 -> features = listOf(
                        "Premium Walking Journeys for your walks",
                        "Kindness walk map: a good wish for each place you pass"
                    )
                    1 -> features = listOf(
                        "Unlimited coach chat",
                        "Lead up to 3 habit circles",
                        "Host live voice rooms and group walks"
                    )
                    2 -> features = listOf("The full Calm Sessions library: every session and soundscape")
                    5 -> features = listOf(
                        "Partner coaching",
                        "Commitment challenges",
                        "Custom habit circles, and lead up to 5"
                    )
                }
            }
            for (feature in features) {
                Row(
                    modifier = Modifier.padding(top = 5.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp).padding(top = 2.dp),
                        tint = harmonyAccent
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = feature,
                        color = textSecondary,
                        fontSize = 14.sp,
                        lineHeight = 19.sp
                    )
                }
            }
            // Example: a yearlyPrice of 59.99 divided by 12 is 4.9991, which %.2f rounds to
            // "$5.00" in the note.
            if (period == LinkEvent.YEARLY) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "About " + String.format(Locale.US, "\$%.2f", tier.yearlyPrice / 12.0) +
                        " a month, billed yearly.",
                    color = textMuted,
                    fontSize = 12.sp
                )
            }
        }
    }
}
