/*
 * Renders a tappable summary card and a full "About you" page built from the user's recorded
 * check-ins, activity and profile, plus small layout helpers. Both AboutYouCard and AboutYouScreen
 * compute their slow text off the main thread with produceState and
 * withContext(Dispatchers.Default), restarted when certain appState lists change, and show a
 * placeholder until the first result arrives. The screen chooses one stage block from gender, life
 * stage and plan, passes navigation to the caller as integer destinations through onNavigate, and
 * sends check-in actions to the AppViewModel. levelLabel turns a check-in level into the words
 * used in the day summary.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.ShowChart
import androidx.compose.material.icons.filled.Summarize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A summary card for [AboutYouScreen]; tapping it opens the page.
 */
@Composable
fun AboutYouCard(appState: AppState, onOpen: (Int) -> Unit, modifier: Modifier = Modifier) {
    // Read during composition so the background block below can use it; aboutYouSummary receives
    // it along with appState.
    val ctx = LocalContext.current
    // The state starts at null and its block restarts when any of the six listed appState lists
    // changes; other fields are not keys. The value is kept across restarts, so an old summary
    // stays on screen until the new one is ready.
    val summary by produceState<Pair<String, String?>?>(
        null,
        appState.checkIns, appState.walkRecords, appState.challenges,
        appState.activeDays, appState.stepHistory, appState.bodyDays,
    ) {
        // The summary work runs on Dispatchers.Default rather than the UI thread; assigning value
        // recomposes the card with the result.
        value = withContext(Dispatchers.Default) { aboutYouSummary(ctx, appState) }
    }

    // The whole card is one click target. The caller receives the fixed value 5 and decides where
    // it leads. Role.Button and onClickLabel describe the action to accessibility services.
    GlassCard(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clickable(onClickLabel = "Open About you", role = Role.Button) { onOpen(5) },
    ) {
        // weight(1f) lets the title take the leftover width, which pushes "See all ›" to the right
        // edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "About you",
                color = goldText,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f),
            )
            Text("See all ›", color = goldText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        Spacer(Modifier.height(6.dp))
        // The placeholder shows while summary is null, which is the case on first composition and
        // until the background block first finishes.
        Text(
            summary?.first ?: "Putting your picture together…",
            color = textPrimary,
            fontSize = 15.sp,
            lineHeight = 21.sp,
        )
        // The second element is optional; when it is null, neither the spacer nor the "Try this"
        // line is drawn.
        summary?.second?.let { why ->
            Spacer(Modifier.height(8.dp))
            Text("Try this: $why", color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
        }
    }
}

/**
 * About you — what the app knows about the user, on one page:
 *
 *   1. your week
 *   2. your day so far
 *   3. what you're going through — the current stage, with a link to its page
 *   4. what the app has noticed
 *   5. look deeper — the detailed tools (Life & health trends, Body energy, Cycle insights)
 */
@Composable
fun AboutYouScreen(
    model: AppViewModel,
    appState: AppState,
    onNavigate: (Int) -> Unit,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val user = appState.user
    // Decides the faith-related wording in the check-in sentence and in the "Your week" tool
    // subtitle.
    val isBeliever = user.faithSetting.isOn()
    // Any gender other than MALE or FEMALE leaves both flags false, which leads to the generic
    // "Tell us a little about you" stage and hides Cycle insights.
    val isMale = user.gender == Gender.MALE
    val isFemale = user.gender == Gender.FEMALE
    // Being on the Vitality plan takes priority over every female stage below and also removes the
    // Cycle insights tool.
    val onVitality = onVitalityPlan(appState)
    // Today's score, recomputed when the app state changes.
    val breakdown = remember(appState) { dailyScoreBreakdown(appState) }
    // May be null even when checkedInToday is true; the day section handles that case with an "Add
    // more" prompt.
    val checkIn = appState.todayCheckIn()
    // The pair holds insights first and bullet lines second. It is keyed on ten appState lists and
    // keeps its last value while a new briefing is computed.
    val briefing by produceState<Pair<List<Insight>, List<String>>?>(
        null,
        appState.checkIns, appState.walkRecords, appState.challenges,
        appState.activeDays, appState.stepHistory, appState.sleepLogs, appState.bodyDays,
        appState.symptomLogs, appState.prayerLogs, appState.journalEntries,
    ) {
        value = withContext(Dispatchers.Default) { weeklyBriefing(context, appState) }
    }
    val rest = user.name
    // A name that is empty or only whitespace falls back to "you", so the title reads "About you".
    val name = if (rest.isBlank()) "you" else rest

    DetailScreen(
        "YOU",
        "About $name",
        "Everything you do in AlvaLio, joined up into one picture of you. Private, on this phone.",
        AccentGold,
        onBack,
    ) {
        // Your week — a short read of the week, with one suggestion to try.
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Text(
                "Your week",
                color      = goldText,
                fontSize   = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(6.dp))

            // Null means the briefing has not been computed yet. An empty list shows nothing under
            // the heading, not the placeholder.
            val bullets  = briefing?.second
            if (bullets == null) {
                Text("Putting your week together…", color = textMuted, fontSize = 14.sp)
            } else {
                bullets.forEach { line ->
                    Text(
                        line,
                        color      = textPrimary,
                        fontSize   = 15.sp,
                        lineHeight = 22.sp,
                        modifier   = Modifier.padding(vertical = 2.dp),
                    )
                }
            }

            // Takes the first insight that has an action. If there is none, or the briefing is
            // still loading, the suggestion box is left out.
            val focus    = briefing?.first?.firstOrNull { it.hasAction }?.action
            if (focus != null) {
                Spacer(Modifier.height(10.dp))
                // clip comes before background so the tint follows the rounded corners; the border
                // repeats the same 14dp shape.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(14.dp))
                        .background(Accent.copy(alpha = 0.14f))
                        .border(1.dp, AccentBorder.copy(alpha = 0.3f), RoundedCornerShape(14.dp))
                        .padding(12.dp)
                ) {
                    Column {
                        Text("Try this", color = goldText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        Text(focus, color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp)
                    }
                }
            }
        }
        Spacer(Modifier.height(20.dp))
        SectionHeader("Your day so far")
        // Your day so far — today's score and check-in.
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(
                        breakdown.headline,
                        color      = textPrimary,
                        fontSize   = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        breakdown.detail,
                        color      = textSecondary,
                        fontSize   = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
                Spacer(Modifier.width(12.dp))
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        "${breakdown.score}",
                        color      = goldText,
                        fontSize   = 30.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Caption for the score on the left; it names the three inputs shown to the
                    // user.
                    Text("prayer · steps · check-in", color = textMuted, fontSize = 10.sp)
                }
            }

            Spacer(Modifier.height(14.dp))

            // Three cases: a full check-in is read back, a bare check-in asks for details, and no
            // check-in asks the user to start one.
            if (checkIn != null) {
                // Today's check-in, read back as a sentence.
                val sleep = when (checkIn.sleepQuality) {
                    "great" -> " You slept well."
                    "poor" -> " You slept poorly."
                    "okay" -> " You slept okay."
                    else -> ""
                }
                // For example, mood 2, energy 4, peace 5 and sleepQuality "great", with faith off,
                // reads "Today you said your mood is low, your energy is good, and your sense of
                // peace is great. You slept well." The sleep phrase begins with a space; an
                // unknown value adds nothing.
                Text(
                    "Today you said your mood is ${levelLabel(checkIn.mood)}, your energy is ${levelLabel(checkIn.energy)}, and your ${if (isBeliever) "peace with God" else "sense of peace"} is ${levelLabel(checkIn.peace)}.$sleep",
                    color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp,
                )
                if (checkIn.notes.isNotEmpty()) {
                    Spacer(Modifier.height(6.dp))
                    // Notes are joined with commas and lowercased, so ["Headache", "Tired"]
                    // becomes "You noted: headache, tired."
                    Text(
                        "You noted: " + checkIn.notes.joinToString(", ").lowercase() + ".",
                        color = textMuted, fontSize = 13.sp, lineHeight = 18.sp,
                    )
                }
            } else if (appState.checkedInToday) {
                Text(
                    "You checked in today. Add how you're feeling and anything you noticed to see more here.",
                    color = textSecondary, fontSize = 14.sp, lineHeight = 20.sp,
                )
                Spacer(Modifier.height(10.dp))
                PlainButton("Add more", onClick = { model.openCheckInDetails() })
            } else {
                Text(
                    "You haven't checked in today. It takes 30 seconds and makes everything on this page about you.",
                    color = textSecondary, fontSize = 14.sp, lineHeight = 20.sp,
                )
                Spacer(Modifier.height(10.dp))
                PlainButton("Check in now", onClick = { model.openCheckIn() })
            }
        }
        Spacer(Modifier.height(20.dp))
        SectionHeader("What you're going through")
        // What you're going through — the stage that fits the user, with a link to its page.
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            // Calendar uses the device's default time zone; DAY_OF_WEEK runs from 1 for Sunday to
            // 7 for Saturday and is read again on every recomposition of this card.
            val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
            // The first matching branch wins: male, then Vitality plan for any gender, then
            // pregnant, postpartum, perimenopause, cycle logged, cycle not logged, then the
            // fallback. So a pregnant user on the Vitality plan sees the Vitality focus.
            if (isMale) {
                val rhythm = WeeklyRhythm.forDay(dayOfWeek)
                Stage("This week's rhythm: ${rhythm.title}", rhythm.description)
                LinkLine("See today's plan") { onNavigate(10) }
            } else if (onVitality) {
                // The same day number chooses both the title and the description, so the two
                // always describe the same focus.
                val focusIndex = vitalityFocusIndex(dayOfWeek)
                Stage("Today's focus: ${vitalityFocusTitle(focusIndex)}", vitalityFocusDescription(focusIndex))
                LinkLine("See your Vitality plan") { onNavigate(11) }
            } else if (isFemale && user.lifeStage == LifeStage.PREGNANT) {
                Stage(
                    "You're pregnant",
                    "Your cycle predictions are paused. The Cycle tab shows your pregnancy week and what to expect.",
                )
                LinkLine("Open Cycle") { onNavigate(0) }
            } else if (isFemale && user.lifeStage == LifeStage.POSTPARTUM) {
                Stage(
                    "You've just had a baby",
                    "Your body and mood are adjusting. Baby blues are common in the first two weeks; if low moods last longer, the New parents check-in can help.",
                )
                LinkLine("Open New parents") { onNavigate(1) }
            } else if (isFemale && isPerimenopausal(appState)) {
                Stage(
                    "Perimenopause",
                    "Cycles can shift and symptoms can come and go. Logging how you feel helps you and your doctor see the pattern.",
                )
                LinkLine("Open Cycle") { onNavigate(2) }
            } else if (isFemale && !user.lastPeriodStart.isBlank()) {
                val phase = appState.cyclePhase
                // Keyed on the phase ordinal, so the guide is looked up again only when the phase
                // changes, not on every recomposition.
                val guide = remember(phase.ordinal) { phaseGuide(phase, phaseLibrary()) }
                val phaseName = phase.label
                // The title joins the cycle day and the phase label with a middle dot, followed by
                // the word "phase".
                Stage("Day " + appState.cycleDay + " · " + phaseName + " phase", guide.summary)
                LinkLine("See your $phaseName plan") { onNavigate(3) }
            } else if (isFemale) {
                Stage(
                    "Your cycle isn't set up yet",
                    "Log the first day of your last period and this will explain what your body is doing each day.",
                )
                LinkLine("Set up Cycle") { onNavigate(4) }
            } else {
                // Reached only by users who are neither male nor female and not on the Vitality
                // plan; this block has no link.
                Stage(
                    "Tell us a little about you",
                    "Add your details in Profile and this will explain what your body is going through each day.",
                )
            }
        }
        Spacer(Modifier.height(20.dp))
        SectionHeader("What we've noticed")
        WholeYouSection(appState)
        Spacer(Modifier.height(20.dp))
        // listOfNotNull drops the null produced when Cycle insights is hidden, so the section
        // shows three or four tools.
        ToolSection("Look deeper", listOfNotNull(
            ToolItem(
                icon = Icons.Default.Summarize,
                color = AccentGold,
                title = "Your week",
                subtitle = "Body, sleep, mind and " + (if (isBeliever) "faith" else "peace") + " together",
                onClick = { onNavigate(6) }
            ),
            ToolItem(
                icon = Icons.Default.ShowChart,
                color = ChartAccent,
                title = "Life & health trends",
                subtitle = "Mood, energy and sleep over time",
                onClick = { onNavigate(7) }
            ),
            ToolItem(
                icon = Icons.Default.Bolt,
                color = EnergyAccent,
                title = "Body energy",
                subtitle = "How ready your body is today",
                onClick = { onNavigate(8) }
            ),
            if (isFemale && !onVitality) ToolItem(
                icon = Icons.Default.Insights,
                color = CycleAccent,
                title = "Cycle insights",
                subtitle = "Predictions and your patterns",
                onClick = { onNavigate(9) }
            ) else null
        ))
    }
}

/**
 * Draws a title and body with no container of its own; it relies on the caller's GlassCard for
 * layout and padding.
 */
@Composable
private fun Stage(title: String, body: String) {
    Text(title, color = textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(6.dp))
    Text(body, color = textSecondary, fontSize = 14.sp, lineHeight = 20.sp)
}

@Composable
private fun LinkLine(label: String, onClick: () -> Unit) {
    // A tappable line that opens a related page.
    Spacer(Modifier.height(8.dp))
    // clip comes before clickable so the ripple is rounded. The padding comes after clickable, so
    // the 8dp above and below is part of the tap area.
    Text(
        "$label ›",
        color      = goldText,
        fontSize   = 14.sp,
        fontWeight = FontWeight.SemiBold,
        modifier   = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(role = Role.Button, onClick = onClick)
            .padding(vertical = 8.dp),
    )
}

@Composable
private fun PlainButton(label: String, onClick: () -> Unit) {
    // The order clip, background, clickable keeps the fill and ripple inside the rounded shape;
    // heightIn keeps the tap target at least 44dp tall.
    Box(
        Modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Accent)
            .clickable(role = Role.Button, onClick = onClick)
            .heightIn(min = 44.dp)
            .padding(horizontal = 18.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = OnAccent, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** Words for a 1–5 check-in level. */
fun levelLabel(level: Int): String = when (level) {
    // Only 1 to 4 have their own words. Every other value, including 0, negative numbers and
    // anything above 5, reads "great".
    1 -> "very low"
    2 -> "low"
    3 -> "okay"
    4 -> "good"
    else -> "great"
}
