/*
 * Draws the pacing-mode card and the card that invites the user to turn pacing on, using Compose.
 * PacingCard reads AppState and gets today's goal and step budget from helper calculators. It
 * grades today's steps against that budget into a level, and the level picks the accent colour and
 * any warning. It also counts, from past step history, how often pain or fatigue followed big days
 * compared with steadier ones. The card keeps no state of its own: ratings, rest-day taps and the
 * switch go up through the callbacks, and the card redraws from the new AppState.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

// Pacing mode: a daily step budget, morning pain and fatigue ratings,
// rest days, and how often big days were followed by a crash.

private val accentColor = Color(0xFFF97316)

private val warningColor = Color(0xFFF59E0B)

private val alertColor = Color(0xFFF43F5E)

@Composable
fun PacingCard(
    state: AppState,
    onRatingChange: (Int, Int) -> Unit,
    onRestDay: (Boolean) -> Unit,
    onToggle: () -> Unit,
) {
    // The date key is the remember key for the goal and is also compared against history dates, so
    // a new day makes the goal recompute.
    val todayString = StreakRewards.todayKey()
    // The goal is recomputed only when step history, pacing entries, user level or the day
    // changes; the budget on the next line is not cached and is recomputed on every recomposition.
    val goal = remember(state.stepHistory, state.pacingDays, state.user.level, todayString) {
        StepGoalCalculator.computeStepGoal(state, todayString)
    }
    // The level grading below treats a budget of zero or less as no budget at all.
    val limited = SleepInsights.computeLimitedAmount(state, todayString)
    val steps = state.todaySteps
    // Grades today's steps as 1, 2 or 3. With a budget of 4,000, 4,500 steps gives 3 (over 4,400),
    // 3,700 gives 2 (at least 3,600) and 3,000 gives 1. With no budget, any count above 1,500
    // steps gives 3.
    val levelIndex: Int =
        if (limited <= 0) {
            if (steps <= 1500) 1 else 3 // a quiet day is fine; walking on a rest day is not
        } else {
            when {
                steps > limited * 1.1 -> 3
                steps >= limited * 0.9 -> 2
                else -> 1
            }
        }
    // Today's entry, or null when nothing was logged today; if several entries share today's date,
    // the last one is used.
    val today = state.pacingDays.lastOrNull { it.date == todayString }
    // How often a pain or fatigue rating of 4 or more came in the two days
    // after a big day, against the same after steadier days.
    val crash = remember(state.stepHistory, state.pacingDays, goal.safeLevel) {
        // Indexes entries by date so each follow-up lookup is a map hit; when dates repeat, the
        // later entry is kept.
        val byDate = state.pacingDays.associateBy { it.date }
        var bigDays = 0
        var bigCrashes = 0
        var moderateDays = 0
        var moderateCrashes = 0

        state.stepHistory.forEach { (date, s) ->
            if (date >= todayString || s <= 0) return@forEach
            // Looks up the entries for the dates shifted by one and by two days from the step day;
            // a day with no entry gives null.
            val anchors = (1..2).map { byDate[DateFormatUtil.shiftDate(it, date)] }
            // If neither follow-up day has a fatigue rating, or there is no entry at all, the day
            // is left out of both counts.
            if (anchors.all { (it?.fatigue ?: 0) == 0 }) return@forEach
            // A crash is any follow-up day with pain or fatigue at 4 or more.
            val crashed = anchors.any { it != null && (it.pain >= 4 || it.fatigue >= 4) }
            // A big day is more than 130% of the safe level. With a safe level of 4,000 the cutoff
            // is 5,200, so exactly 5,200 steps still counts as moderate.
            if (s > goal.safeLevel * 1.3) {
                bigDays++; if (crashed) bigCrashes++
            } else {
                moderateDays++; if (crashed) moderateCrashes++
            }
        }
        CrashStats(bigDays, bigCrashes, moderateDays, moderateCrashes)
    }

    // isRestDay comes from the goal and drives the budget text and the bar. restPlannedToday is
    // the flag on today's entry and drives only the rest button.
    val isRestDay = goal.isRestDay
    val restPlannedToday = today?.restDay == true
    // The helper's result must be 0, 1 or 2; any other value throws, here and in the warning
    // choice below.
    val accent = when (StringFormats.levelIndex(levelIndex)) {
        0 -> accentColor
        1 -> warningColor
        2 -> alertColor
        else -> throw IllegalStateFailure(false)
    }
    Column(
        modifier = borderWithRadius(
            18f,
            Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .clipRounded(18f)
                .background(bgSurface),
            1.dp,
            accent.copy(alpha = 0.35f),
        )
            .padding(16.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("\uD83D\uDD0B", fontSize = 18.sp)
            addWidthSpacer(8f)
            Text("Pacing", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // The switch is always drawn as checked; any tap calls onToggle, and the value the
            // switch passes is ignored.
            Switch(
                checked = true,
                onCheckedChange = { onToggle() },
                modifier = Modifier.semantics { role = Role.Switch },
                colors = SwitchDefaults.colors(checkedTrackColor = accentTrack(accentColor)),
            )
        }
        // The rest-day text shows when the goal marks a rest day or the budget is exactly zero.
        // Otherwise both numbers print with grouping separators, as in 4,000.
        Text(
            text = if (isRestDay || limited == 0) {
                "Rest day. No step goal, and your streak is safe."
            } else {
                String.format("Today's budget: %,d steps \u00B7 used %,d", limited, steps)
            },
            color = readable(accent),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // The bar needs a positive budget, which also keeps the division below from dividing by
        // zero.
        if (!isRestDay && limited > 0) {
            Spacer(VectorPathHelpers.heightModifier(8f))
            Box(
                Modifier.fillMaxWidth().height(8.dp).clipRounded(4f).background(NeutralOverlay(0.08f)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The fill width is steps divided by budget, clamped to 0..1. 3,000 of 4,000 fills
                // 75%, and any count over the budget stays at full width.
                Box(
                    Modifier.fillMaxWidth(MathUtils.clamp(steps.toFloat() / limited, 0f, 1f))
                        .fillMaxHeight().clipRounded(4f).background(accent),
                )
            }
        }
        // Level 0 shows no warning. Level 2 uses the rest-day wording only when the budget is
        // exactly zero.
        when (StringFormats.levelIndex(levelIndex)) {
            0 -> {}
            1 -> Warning("Nearly at today's budget. A good time to stop and rest, even if you feel fine.", warningColor)
            2 -> Warning(
                if (limited == 0) {
                    "You're moving a lot on a rest day. Sit or lie down when you can; the crash often comes a day or two later."
                } else {
                    "Over today's budget. Stop when you can and rest. Pushing through now is what tends to cause a crash tomorrow."
                },
                alertColor,
            )
            else -> throw IllegalStateFailure(false)
        }
        goal.tips.forEach { tip ->
            Text("\u2022 $tip", color = textSecondary, fontSize = 12.sp, lineHeight = 17.sp, modifier = Modifier.padding(top = 4.dp))
        }
        // The safe-level line shows only when the goal reports one, together with the number of
        // crash-free days it came from.
        if (goal.hasSafeLevel) {
            Text(
                text = String.format("Your usual safe level: %,d steps (from %d days without a crash).", goal.safeLevel, goal.daysWithoutCrash),
                color = textMuted,
                fontSize = 11.sp,
                modifier = Modifier.padding(top = 4.dp),
            )
        }

        // Morning check: two 1-5 ratings.
        SpacerHelper.verticalSpacer(12f)
        Text("This morning", color = textMuted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        // Each row sends both ratings and keeps the other one as stored. A value of 0 means not
        // rated and selects no cell, because the cells run from 1 to 5.
        RatingRow("Pain", today?.pain ?: 0) { onRatingChange(it, today?.fatigue ?: 0) }
        RatingRow("Fatigue", today?.fatigue ?: 0) { onRatingChange(today?.pain ?: 0, it) }
        Text("1 = none \u00B7 5 = severe. A 5 makes today a rest day.", color = textMuted, fontSize = 10.sp)
        SpacerHelper.verticalSpacer(10f)
        // The button toggles: it asks for the opposite of today's planned-rest flag, and its
        // colour and label follow that flag.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clipRounded(10f)
                .background(if (restPlannedToday) accentColor.copy(alpha = 0.2f) else NeutralOverlay(0.05f))
                .clickable(role = Role.Button) { onRestDay(!restPlannedToday) }
                .padding(vertical = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = if (restPlannedToday) "\u2713 Rest day planned \u00B7 tap to undo" else "\uD83D\uDECB\uFE0F Make today a rest day",
                color = if (restPlannedToday) GreenText else TextSecondary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // The insight needs at least three big days and three steadier days, which keeps both
        // divisors above zero. With 2 crashes after 4 big days and 1 after 10 steadier days, it
        // reads 50% vs 10%.
        val insight = when {
            crash.bigDays < 3 || crash.moderateDays < 3 -> null
            else -> "After your big days, a crash followed " +
                "${(crash.bigCrashes * 100f / crash.bigDays).roundToInt()}%" +
                " of the time, vs " +
                "${(crash.moderateCrashes * 100f / crash.moderateDays).roundToInt()}%" +
                " after steadier days."
        }
        insight?.let { text ->
            Spacer(VectorPathHelpers.heightModifier(10f))
            Text(
                text = "\uD83D\uDCC8 $text",
                color = textSecondary,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
        }
        SpacerHelper.verticalSpacer(8f)
        Text(
            text = "Stop before you feel tired, not after. If you have ME/CFS, avoid graded exercise unless your doctor supervises it.",
            color = textMuted,
            fontSize = 10.sp,
            lineHeight = 14.sp,
        )
    }
}

// Invite to turn on pacing mode.
@Composable
fun PacingInviteCard(onEnable: () -> Unit) {
    // The whole row is one button that calls onEnable and carries a spoken click label.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = borderWithRadius(
            16f,
            Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .clipRounded(16f)
                .background(bgSurface),
            1.dp,
            accentColor.copy(alpha = 0.3f),
        )
            .clickable(onClickLabel = "Turn on pacing mode", role = Role.Button, onClick = onEnable)
            .padding(14.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text("\uD83D\uDD0B", fontSize = 22.sp)
        addWidthSpacer(12f)
        Column(Modifier.weight(1f)) {
            Text("Pacing mode", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Text(
                text = "Living with chronic pain or fatigue? Get a step goal that learns your safe level and adjusts each morning. Rest days keep your streak.",
                color = textSecondary,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
        }
        addWidthSpacer(8f)
        Text("Turn on", color = readable(accentColor), fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

// A 1-5 rating row: a label with five tappable cells.
@Composable
private fun RatingRow(question: String, value: Int, set: (Int) -> Unit) {
    // The label takes a fixed 60dp, and the five cells share the rest of the width equally through
    // weight.
    Row(modifier = Modifier.fillMaxWidth().padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(question, color = textSecondary, fontSize = 12.sp, modifier = Modifier.width(60.dp))
        (1..5).forEach { n ->
            val selected = value == n
            // The click modifier is built first, then chained after the weight, spacing, clip and
            // colour chain passed to borderWithRadius; the vertical padding comes last. Each cell
            // announces its question and number, such as Pain 3 of 5.
            Box(
                modifier = Modifier
                    .clickable(onClickLabel = "$question $n of 5", role = Role.Button) { set(n) }
                    .let { clickableModifier ->
                        borderWithRadius(
                            8f,
                            Modifier.weight(1f)
                                .padding(horizontal = 2.dp)
                                .clipRounded(8f)
                                .background(if (selected) accentColor.copy(alpha = 0.25f) else NeutralOverlay(0.04f)),
                            1.dp,
                            if (selected) accentColor else NeutralOverlay(0.08f),
                        ).then(clickableModifier)
                    }
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(n.toString(), color = if (selected) GreenText else TextSecondary, fontSize = 13.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }
}

// A highlighted warning line in the given colour.
@Composable
private fun Warning(text: String, color: Color) {
    // The tint behind the text is the warning colour at 12% alpha, drawn inside the rounded clip.
    // Inner padding keeps the text away from the edge.
    Text(
        "\u26A0\uFE0F $text",
        color = readable(color),
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 17.sp,
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .clipRounded(10f)
            .background(color.copy(alpha = 0.12f))
            .padding(10.dp),
    )
}
