@file:JvmName("PricingScreenKt")
/*
 * Renders the pricing page as one scrolling Compose column: a header, the user's current plan
 * status, what stays free, one card per visible plan plus bundle cards, payment terms, a button to
 * open the plans page and a link into the redeem dialog. PricingScreen reads the profile and
 * UiState, asks PlanAccess and Pricing for active plans, names and prices, and hands finished
 * strings to PlanCard, PricingHeading and PricingLine. Those helpers hold no data except each
 * card's own expanded flag. The only screen-level state is the redeeming flag, which the bottom
 * link sets and the dialog's dismiss callback clears. Wording switches between faith and non-faith
 * text throughout, based on profile.mode.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.data.AppViewModel
import unnamed.friendstreak.mode

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows one plan as a tappable card with its icon, its name, a marker when the plan is active, a
 * description, a price line and, only while expanded, its perks. The card is tinted when active or
 * previewed but highlighted only when previewed. Callers pass previewed as false for plans already
 * active, so an owned plan gets the tint without the stronger highlight.
 */
@Composable
private fun PlanCard(
    icon: String,
    name: String,
    description: String,
    price: String,
    perks: List<String>,
    active: Boolean,
    previewed: Boolean = false,
) {
    // Collapsed by default: tapping the card shows or hides the perks list.
    var expanded by remember { mutableStateOf(false) }
    // The click label flips with the same expanded flag, so accessibility services announce the
    // action the next tap will perform.
    GlassCard(
        modifier = Modifier.fillMaxWidth().clickable(
            onClickLabel = if (expanded) "Hide what's included" else "Show what's included",
        ) { expanded = !expanded },
        tint = if (previewed || active) Accent else null,
        highlighted = previewed,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(icon, fontSize = 24.sp)
            Spacer(Modifier.width(10.dp))
            // The weight gives the name column all leftover width, which keeps the indicator at
            // the end of the row pinned to the right edge even when the description is long.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(name, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    if (active) {
                        Spacer(Modifier.width(8.dp))
                        Text("YOURS", color = PrimaryIndigo, fontSize = 10.sp, fontWeight = FontWeight.Bold)
                    }
                }
                Text(description, color = textMuted, fontSize = 12.sp, lineHeight = 16.sp)
            }
            // This indicator reads the same expanded state as the click label, so the glyph and
            // the spoken action always agree.
            Text(if (expanded) "\u25B2" else "\u25BC", color = textMuted, fontSize = 12.sp)
        }
        Spacer(Modifier.height(6.dp))
        Text(price, color = harmonyAccent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)
        // Perks are composed only while expanded. With an empty perks list, an expanded card adds
        // only the spacer.
        if (expanded) {
            Spacer(Modifier.height(8.dp))
            for (perk in perks) {
                PricingLine("\u2713", perk)
            }
        }
    }
}

/**
 * Marks the title as a heading in semantics so screen readers can jump between sections. The
 * trailing spacer is part of the heading, so callers add no gap below it.
 */
@Composable
internal fun PricingHeading(title: String) {
    Text(title, modifier = Modifier.semantics { heading() }, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun PricingLine(symbol: String, text: String) {
    // Hanging indent: the symbol sits top-left and every wrapped line lines up under the text.
    Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
        // The fixed 26dp symbol column creates the hanging indent: the text starts at the same x
        // on every row, whatever the width of the symbol.
        Text(symbol, modifier = Modifier.width(26.dp), fontSize = 14.sp)
        Text(text, modifier = Modifier.weight(1f), color = textMuted, fontSize = 13.sp, lineHeight = 19.sp)
    }
}

/**
 * Pricing: the user's current plan, what stays free, every plan with its prices, how paying
 * works, and a way in to redeem a license key.
 */
@Composable
public fun PricingScreen(model: AppViewModel, uiState: UiState, onBack: () -> Unit) {
    val profile = uiState.profile
    val faith = profile.mode.isFaith()
    // Remembered with plansVersion as the key, so the timestamp stays fixed across recompositions
    // and is refreshed only when plansVersion changes. Every access check on this screen,
    // including the trial check and the subscription-expiry check, uses this same instant.
    val now = remember(uiState.plansVersion) { System.currentTimeMillis() }
    // The active set drives three things: the plan list under "Your plan", each card's active
    // marker, and whether the Complete card counts as owned.
    val active = PlanAccess.activePlans(profile, now)
    var redeeming by remember { mutableStateOf(false) }

    // The dialog is composed ahead of the page whenever redeeming is true. The lambda resets the
    // flag, which removes the dialog on the next recomposition.
    if (redeeming) {
        RedeemCodeDialog(model, uiState, { redeeming = false })
    }

    // The free week is offered only to someone who never started it and has no full access yet.
    val trialAvailable = profile.trialStartedAt == 0L && !PlanAccess.hasCompleteAccess(profile, now)

    // Padding placed after verticalScroll applies to the scrolled content, so the 60dp gap appears
    // only once the user reaches the end of the page.
    Column(modifier = Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 12.dp)) {
            Text("\u2190 Back", modifier = Modifier.clickable(onClick = onBack), color = textMuted, fontSize = 13.sp)
            Spacer(Modifier.height(10.dp))
            GlassCard(modifier = Modifier.fillMaxWidth(), tint = Accent, highlighted = true) {
                pricingHeader(this)
            }
        }
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
            PricingHeading("Your plan")
            val license = uiState.groupLicense
            if (license != null) {
                val seats = license.seats
                // A license with exactly 2 seats gets one badge. Any other seat count gets the
                // other badge.
                val badge = if (seats == 2) "\uD83D\uDC9E" else "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67"
                val title = license.title()
                val used = license.usedSeats
                Text(
                    badge + " " + title + " \u00B7 " + used + " of " + seats + " places used",
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                )
                // coerceAtLeast keeps an over-full license from going negative. For example, 5
                // seats with 3 used gives 2, so the code is shown; 2 seats with 2 used gives 0, so
                // the code is hidden.
                if ((seats - used).coerceAtLeast(0) > 0) {
                    Text("Share your code: " + license.code, color = textMuted, fontSize = 12.sp, lineHeight = 18.sp)
                }
            }
            // The three cases are exclusive: a list of active plans, otherwise a complete-access
            // label, otherwise the free line. The group-license text above sits outside this
            // chain, so it can appear together with any of the three.
            if (active.isNotEmpty()) {
                // Bonus plans are listed only when every plan is active.
                val shown = active.filterNot { PlanAccess.isBonusPlan(profile, it) && active.size < Plan.ALL.size }
                // For example, if Plan.ALL holds four plans and three are active, one of them a
                // bonus plan, that bonus plan is dropped; with all four active it stays. Sorting
                // by position in Plan.ALL gives a fixed order whatever order activePlans returns.
                for (plan in shown.sortedBy { Plan.ALL.indexOf(it) }) {
                    val until = profile.planExpiries.expiryOf(plan)
                    val planName = PlanAccess.planName(profile, plan)
                    // The formatter uses Locale.US, so month names are English whatever the device
                    // locale. The expiry is read as epoch milliseconds through Date.
                    val date = SimpleDateFormat("MMMM d, yyyy", Locale.US).format(Date(until))
                    Text(
                        plan.icon + " " + planName + " \u00B7 until " + date,
                        color = textPrimary,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
            } else if (PlanAccess.hasCompleteAccess(profile, now)) {
                Text("\uD83D\uDC51 " + PlanAccess.completeAccessLabel(profile, now), color = textPrimary, fontSize = 14.sp)
            } else {
                Text("You're on the free version.", color = textPrimary, fontSize = 14.sp)
            }
            // This note depends on the same trialAvailable value that later changes the button
            // label, so the two always agree.
            if (trialAvailable) {
                Spacer(Modifier.height(6.dp))
                Text(
                    "New here? Try every plan free for 7 days, once. No card needed.",
                    color = textMuted,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) { pricingFooter(this) }
        Spacer(Modifier.height(12.dp))
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
            PricingHeading("Free for good")
            // Each entry pairs a symbol with a line of text. The mode-specific lines come first
            // and the shared lines follow, and the last line names the chat feature according to
            // faith.
            val lines = buildList {
                add("\uD83D\uDC63" to "Steps, walks and goal streaks, with free walking journeys")
                if (faith) {
                    add("\uD83D\uDCD6" to "The whole Bible in every translation, with text size, cross-references, commentary, highlights and notes")
                    add("\uD83C\uDFA7" to "Listen to any chapter of the Bible, the best-loved read by our narrators, June and Owen")
                    add("\uD83D\uDE4F" to "The daily devotional, guided prayer, your prayer list, the verse of the day and prayer streaks")
                    add("\uD83C\uDFA4" to "A free recorded sermon every week")
                    add("\u2694\uFE0F" to "Scripture Duels: head-to-head verse recall with anyone")
                    add("\uD83C\uDFB5" to "A hymn and a worship song to play (every song is in the Faith plan)")
                    add("\u23F0" to "The wake-up alarm, with a prayer, a verse or a word of motivation")
                    add("\uD83C\uDFE0" to "The home screen widget, with a verse for your morning, afternoon and evening")
                } else {
                    add("\uD83C\uDF05" to "Daily intentions and practice streaks")
                    add("\u23F0" to "The wake-up alarm, with a word of motivation")
                    add("\uD83C\uDFE0" to "The home screen widget, with a reflection for your morning, afternoon and evening")
                }
                add("\uD83D\uDCD3" to "Journal and daily check-ins")
                add("\uD83C\uDF38" to "Period tracking (the deeper cycle insights are in the Cycle plan)")
                add("\u23F0" to "Period product and birth control reminders, with missed-pill help and heavy-bleeding warning signs")
                add("\uD83D\uDEE1\uFE0F" to "Men's checkups, vaccines and monthly self-checks for your age")
                add("\uD83E\uDDE0" to "A private mood check-in, with 988 one tap away")
                add("\uD83D\uDC9E" to "Support her cycle: share a private code with your partner")
                add("\uD83D\uDEE1\uFE0F" to "A safety circle with SOS")
                add("\uD83D\uDD4A\uFE0F" to "Freedom support")
                add("\uD83D\uDCAA" to "Comeback streaks: win back a long streak you lost")
                add("\u2728" to "3 " + (if (faith) "Faith Chat" else "Coach chat") + " questions to start, and more for reward points")
            }
            for ((symbol, text) in lines) {
                PricingLine(symbol, text)
            }
        }
        Spacer(Modifier.height(20.dp))
        Text(
            "The plans",
            modifier = Modifier.padding(horizontal = 24.dp).semantics { heading() },
            color = textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        Column(modifier = Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Computed once, outside the loop. A plan is passed as previewed only when it is in
            // this set and not active, so a plan the user owns is never highlighted.
            val previewPlans = PlanAccess.previewPlans(profile)
            // visiblePlans decides which single-plan cards appear. The Complete, Couple and group
            // cards are appended after this loop regardless.
            for (plan in PlanAccess.visiblePlans(profile)) {
                val monthly = Pricing.priceFor(plan, BillingPeriod.MONTH)
                val yearly = Pricing.priceFor(plan, BillingPeriod.YEAR)
                val planName = PlanAccess.planName(profile, plan)
                var description = if (faith) plan.faithDescription else plan.description
                // The name already says who the plan is for, so the description drops that lead-in.
                if (PlanAccess.planName(profile, plan) == "For women") {
                    // For example, "For women — Track your cycle" becomes "Track your cycle".
                    // removePrefix changes nothing when the prefix is absent, and Locale.ROOT
                    // keeps the capitalisation independent of the device locale.
                    description = description.removePrefix("For women \u2014 ").replaceFirstChar { it.uppercase(Locale.ROOT) }
                }
                // The monthly price is labelled as 30 days and the yearly price as a year,
                // separated by a middle dot.
                val price = monthly.displayPrice() + " for 30 days \u00B7 " + yearly.displayPrice() + " for a year"
                val perks = if (faith) plan.faithPerks else plan.perks
                PlanCard(
                    plan.icon,
                    planName,
                    description,
                    price,
                    perks,
                    plan in active,
                    plan in previewPlans && plan !in active,
                )
            }
            GlassCard {
                Text("Every plan also gives you", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(4.dp))
                // The single string added with plus becomes the sixth item, after the five listed
                // ones.
                val perks = listOf(
                    if (faith) "Unlimited faith chat" else "Unlimited coach chat",
                    "Host live rooms and group walks",
                    "Lead up to 3 habit circles",
                    "Your whole journal, not just the last 7 days",
                    "Start groups of your own",
                ) + "2 Streak Shields every month"
                for (perk in perks) {
                    PricingLine("\u2713", perk)
                }
            }
            // Complete is the only card that also shows a two-year price, fetched here alongside
            // the monthly and yearly prices.
            val completeMonthly = Pricing.completePrice(BillingPeriod.MONTH)
            val completeYearly = Pricing.completePrice(BillingPeriod.YEAR)
            val completeTwoYears = Pricing.completePrice(BillingPeriod.TWO_YEARS)
            val completePrice = completeMonthly.displayPrice() + " for 30 days \u00B7 " + completeYearly.displayPrice() +
                " for a year \u00B7 " + completeTwoYears.displayPrice() + " for 2 years"
            // One entry per plan, in Plan.ALL order, appended after completePerks so the expanded
            // card lists each included plan. Complete is passed previewed as true, so it is always
            // highlighted.
            val planLines = Plan.ALL.map { it.icon + " " + PlanAccess.planName(profile, it) }
            // Complete counts as yours only when every plan is active.
            PlanCard(
                "\uD83D\uDC51",
                "Complete",
                "All four plans, working together",
                completePrice,
                PlanAccess.completePerks + planLines,
                active.size == Plan.ALL.size,
                true,
            )
            val couplePrice = Pricing.priceOf(Pricing.COUPLE_YEARLY).displayPrice() + " a year for two"
            val couplePerks = listOf(
                "\uD83D\uDC51 Complete for both of you: all four plans",
                "\uD83C\uDF38 Cycle for her \u00B7 \uD83D\uDC9A Wellness for him, with partner coaching",
                "One code: each of you redeems it on your own phone",
            )
            val license = uiState.groupLicense
            // The safe-call chain compared with true turns a null license or null sku into false.
            // Only skus starting with "couple_" mark this card as owned.
            val coupleActive = license?.sku?.startsWith("couple_") == true
            // previewed is left at its default of false, so this card is tinted only when active
            // and never highlighted.
            PlanCard("\uD83D\uDC8D", "Couple", "Complete for 2 people", couplePrice, couplePerks, coupleActive)
            val groupName = if (faith) "Church and groups" else "Groups and teams"
            val groupDescription = if (faith) "Complete for your whole church" else "Complete for your whole group"
            val groupPerks = listOf(
                "Everyone gets Complete: all four plans",
                if (faith) "Plus church tools: a sermon-of-the-week journey, care buddies, check-ins and pastor care"
                else "Plus group tools to care for everyone together",
                "Email support@wayfarer.example and we'll set up your plan and bill the church directly",
            )
            // The group card counts as owned when the license sku equals the id of any group price
            // that Pricing returns.
            val groupActive = Pricing.groupPrices().any { it.id == license?.sku }
            // This card's price line is fixed text, not a value from Pricing, because group plans
            // are set up case by case.
            PlanCard("\u26EA", groupName, groupDescription, "Any size \u2014 we set it up for you", groupPerks, groupActive)
        }
        Spacer(Modifier.height(20.dp))
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp)) {
            PricingHeading("How paying works")
            // Payment facts shown to everyone. The subscription line is added only while the
            // stored subscription expiry is later than this screen's remembered now.
            val lines = buildList {
                add("\uD83D\uDCB3" to "You pay by card on wayfarer.example. Checkout is by Stripe; Wayfarer never sees your card.")
                add("\uD83D\uDCC5" to "Plans are monthly or yearly and renew until you cancel.")
                add("\uD83D\uDD15" to "Cancel anytime at wayfarer.example/manage. You keep your plan until the end of the time you've paid for.")
                add("\u2795" to "Buying a plan that's still running adds the new days to its end, so no time is lost.")
                add("\u2709\uFE0F" to "A license key with a QR code comes by email. Keep it: it's your receipt, and you can redeem it in the app if a plan ever doesn't switch on.")
                add("\uD83C\uDF81" to "Any plan can be bought as a gift. The code goes to your email to give away.")
                if (uiState.playSubscription.expiresAt > now) {
                    add("\u25B6\uFE0F" to "Your Google Play subscription is managed in Google Play, where you can cancel it.")
                }
            }
            for ((symbol, text) in lines) {
                PricingLine(symbol, text)
            }
        }
        Spacer(Modifier.height(20.dp))
        // The button only calls model.openPlansPage. Its label changes with trialAvailable, but
        // the action is the same either way.
        Button(
            onClick = { model.openPlansPage() },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Accent, contentColor = OnAccent),
        ) {
            Text(
                if (trialAvailable) "See plans or start the free week" else "See plans",
                color = OnAccent,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.height(10.dp))
        // clickable comes before padding, so the vertical padding is inside the tap target.
        // Setting redeeming to true shows the dialog on the next recomposition.
        Text(
            "Have a license key or QR code?",
            modifier = Modifier.fillMaxWidth().clickable { redeeming = true }.padding(vertical = 8.dp),
            color = harmonyAccent,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
