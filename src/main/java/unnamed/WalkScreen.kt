/*
 * Renders the walking tab with Jetpack Compose. WalkScreen wraps WalkScreenContent, which reads a
 * single UiState snapshot and works out today's goal, progress, distance and calories from it. It
 * keeps two dialog flags and a saveable sub-tab index, then draws one of four tab bodies. User
 * actions leave the screen in two ways: calls on AppViewModel, or an integer index passed to
 * onNavigateTool. weekSteps builds seven (label, steps) pairs that feed the week stat cards,
 * WeeklyBars and weekInsight. AdaptiveCoachCard and JourneyTrack are public composables that take
 * their own inputs and are not placed by WalkScreenContent.
 */
package unnamed

import unnamed.StreakRewards.todayKey
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SportsGymnastics
import androidx.compose.material.icons.filled.TrackChanges
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material.icons.outlined.DirectionsRun
import androidx.compose.material.icons.outlined.Explore
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

// FILE: WalkScreen.kt
// PURPOSE: Walking tab — step dashboard, weekly steps bar chart, stats,
// step-permission card, and the log-a-walk-manually dialog (for when the user walked
// but left their phone at home).

@Composable
fun AdaptiveCoachCard(viewModel: AppViewModel, u: UiState) {
    // The draft note is kept with plain remember, not rememberSaveable, so it is lost when the
    // card leaves composition; the send button also clears it once the text has gone to the view
    // model.
    var note by remember { mutableStateOf("") }
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        // Both values are read once per recomposition. Together they give three looks: a spinner
        // row while loading with no note, the old note dimmed under a small header spinner while
        // it refreshes, or the note or a prompt when idle.
        val loading = u.coachLoading
        val coachNote = u.coachNote
        Row(verticalAlignment = Alignment.CenterVertically) {
            HarmonyIconBadge(Icons.Outlined.Explore, HighlightColor, Modifier, 34.dp)
            Spacer(Modifier.width(10.dp))
            Text("Your Coach", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            // The same FeatureGate check on u.profile appears four times in this card: here for
            // the label, for the upgrade banner, for the send button's enabled state and for the
            // button's text. Changing the gate affects all four together.
            if (FeatureGate.isAccessibleNow(u.profile, AiFeature.ADAPTIVE_COACH)) {
                Spacer(Modifier.width(8.dp))
                Text("Deep plan", color = GoldText, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
            // The small header spinner appears only when there is already a note to show. With a
            // blank note the larger spinner row below carries the loading state instead, so the
            // two never show at once.
            if (loading && !coachNote.isBlank()) {
                Spacer(Modifier.width(8.dp))
                CircularProgressIndicator(Modifier.size(12.dp), color = GoldText, strokeWidth = 2.dp)
            }
        }
        Spacer(Modifier.height(10.dp))
        // Only the loading-with-blank-note case swaps the body for the spinner row. A refresh with
        // an existing note goes to the else branch, so the previous text stays on screen.
        if (loading && coachNote.isBlank()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(16.dp), color = GoldText, strokeWidth = 2.dp)
                Spacer(Modifier.width(10.dp))
                Text(
                    if (coachNote.isBlank()) "Reading today's signals\u2026"
                    else "Updating today's plan with what you told me\u2026",
                    color = TextMuted,
                    fontSize = 13.sp,
                )
            }
        } else {
            // With a blank note this shows a fixed prompt. While loading, the note is drawn in
            // TextMuted rather than TextSecondary, so text that is being replaced looks pending.
            Text(
                if (coachNote.isBlank()) "Tap below to tell your coach what's on your mind, or just check back after your first log today."
                else coachNote,
                color = if (loading) TextMuted else TextSecondary,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
            // The report link needs both the aiReportsEnabled flag and a non-blank note, so there
            // is never a link for an empty coach message.
            if (u.aiReportsEnabled && !coachNote.isBlank()) {
                AiReportLink(viewModel, u.coachNote)
            }
        }
        // The banner is the inverse of the access check, so exactly one of the "Deep plan" label
        // and this upgrade box is shown. Tapping the banner calls openUpgrade.
        if (!FeatureGate.isAccessibleNow(u.profile, AiFeature.ADAPTIVE_COACH)) {
            Spacer(Modifier.height(10.dp))
            Box(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(PrimaryAccent.copy(alpha = 0.16f))
                    .border(1.dp, PrimaryAccentBorder.copy(alpha = 0.35f), RoundedCornerShape(12.dp))
                    .clickable { viewModel.openUpgrade() }
                    .padding(10.dp)
            ) {
                Text(
                    "Unlock deep personalization \u2014 stressors, sleep & journal tone \u2192",
                    color = GoldText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        Spacer(Modifier.height(14.dp))
        Text("How did you sleep?", color = TextMuted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each pair maps a stored key to its button label. The key is what setSleepQuality
            // receives and what sleepQuality is compared with, so these strings must match the
            // values the view model stores.
            for ((key, label) in listOf(
                "poor" to "\uD83D\uDE34 Poor",
                "okay" to "\uD83D\uDE10 Okay",
                "great" to "\uD83D\uDE0A Great",
            )) {
                // Selection uses exact string equality. A sleepQuality that is null or any other
                // string leaves all three buttons unselected.
                val selected = u.sleepQuality == key
                // weight(1f) on each box splits the row evenly among the three options, whatever
                // their label widths.
                Box(
                    Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(12.dp))
                        .background(if (selected) GoldText.copy(alpha = 0.22f) else NeutralOverlay(0.04f))
                        .border(
                            1.dp,
                            if (selected) PrimaryAccentBorder.copy(alpha = 0.55f) else NeutralOverlay(0.08f),
                            RoundedCornerShape(12.dp),
                        )
                        .clickable { viewModel.setSleepQuality(key) }
                        .padding(vertical = 9.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        label,
                        color = if (selected) GoldText else TextSecondary,
                        fontSize = 12.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        Text("What's weighing on you today?", color = TextMuted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(6.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A single-line field whose text lives only in the local note state until Tell coach
            // is pressed.
            OutlinedTextField(
                value = note,
                onValueChange = { note = it },
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(color = TextPrimary, fontSize = 13.sp),
                placeholder = { Text("A few words\u2026", color = TextSubtle, fontSize = 13.sp) },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = TextPrimary,
                    unfocusedTextColor = TextPrimary,
                    focusedBorderColor = PrimaryAccent,
                    unfocusedBorderColor = NeutralOverlay(0.15f),
                ),
            )
            Spacer(Modifier.width(8.dp))
            // onClick sends the current text and then resets it. enabled requires non-blank text
            // and coach access, so whitespace-only input is never sent and a locked user cannot
            // send anything.
            TextButton(
                onClick = {
                    viewModel.sendCoachNote(note)
                    note = ""
                },
                enabled = !note.isBlank() && FeatureGate.isAccessibleNow(u.profile, AiFeature.ADAPTIVE_COACH),
            ) {
                // When locked, the label gets the feature's lock label appended after two spaces.
                // The text colour depends only on whether the note is blank, not on access.
                Text(
                    if (FeatureGate.isAccessibleNow(u.profile, AiFeature.ADAPTIVE_COACH)) "Tell coach"
                    else "Tell coach  " + FeatureGate.getLockLabel(AiFeature.ADAPTIVE_COACH, true),
                    color = if (!note.isBlank()) GoldText else TextMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // Stressors are drawn only when the list is non-empty, which avoids an empty gap under the
        // input row.
        val stressors = u.stressors
        if (stressors.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            // Takes the last three entries and reverses them, so the final entry comes first. For
            // the list [a, b, c, d, e] the rows are e, d, c; shorter lists show every entry.
            for (stressor in stressors.takeLast(3).reversed()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(NeutralOverlay(0.04f))
                        .padding(horizontal = 10.dp, vertical = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        stressor.text,
                        Modifier.weight(1f),
                        color = TextSecondary,
                        fontSize = 12.sp,
                        maxLines = 1,
                    )
                    // Tapping the trailing glyph passes that exact stressor object to
                    // removeStressor. The next UiState then drops the row.
                    Text(
                        "\u2715",
                        Modifier
                            .clickable { viewModel.removeStressor(stressor) }
                            .padding(start = 8.dp),
                        color = TextMuted,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }
}

/**
 * Draws a progress bar for a journey with one dot per milestone, filled once the distance reaches
 * it, and the first and last milestone names underneath. The milestone list must not be empty,
 * because first() and last() throw on an empty list.
 */
@Composable
fun JourneyTrack(journey: Journey, distance: Double) {
    // The fraction is clamped to 0..1. For example, 3.0 of a 10.0 total gives 0.3, and 12.0 gives
    // 1.0, so overshooting keeps the bar full rather than overflowing.
    val progress = (distance / journey.totalDistance).toFloat().coerceIn(0f, 1f)
    Column {
        Box(Modifier.fillMaxWidth().height(22.dp), contentAlignment = Alignment.CenterStart) {
            ProgressBar(progress, ProgressColor, Modifier.fillMaxWidth())
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // SpaceBetween spreads the dots evenly across the width, so a dot's position
                // reflects its order in the list, not its distance along the journey.
                for (milestone in journey.milestones) {
                    val reached = distance >= milestone.distance
                    Box(
                        Modifier
                            .size(14.dp)
                            .clip(RoundedCornerShape(7.dp))
                            .background(if (reached) PrimaryAccent else Color(0xFF241B30))
                            .border(2.dp, if (reached) HighlightColor else NeutralOverlay(0.2f), RoundedCornerShape(7.dp))
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Only the two end names are printed; the names of milestones in between are not
            // shown.
            Text(journey.milestones.first().name, color = TextMuted, fontSize = 10.sp)
            Text(journey.milestones.last().name, color = TextMuted, fontSize = 10.sp)
        }
    }
}

/**
 * A dialog with a minutes slider that starts at 20. Add passes the current minutes to onAdd but
 * does not close the dialog itself, so the caller's onAdd must clear its flag. Cancel and
 * dismissing both call onDone.
 */
@Composable
private fun ManualWalkDialog(onAdd: (Int) -> Unit, onDone: () -> Unit) {
    var minutes by remember { mutableStateOf(20) }
    AlertDialog(
        onDismissRequest = onDone,
        confirmButton = {
            TextButton(onClick = { onAdd(minutes) }) {
                Text("Add", color = GoldText, fontWeight = FontWeight.SemiBold)
            }
        },
        dismissButton = {
            TextButton(onClick = onDone) {
                Text("Cancel", color = TextMuted)
            }
        },
        title = { Text("Log a walk", color = TextPrimary) },
        text = {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text("$minutes min", color = GoldText, fontSize = 30.sp, fontWeight = FontWeight.SemiBold)
                // The estimate assumes 100 steps a minute, so 20 minutes shows "≈ 2,000 steps".
                // %,d groups digits using the default locale's separator.
                Text(String.format("\u2248 %,d steps", minutes * 100), color = TextMuted, fontSize = 13.sp)
                Spacer(Modifier.height(6.dp))
                Text(
                    "Added to your own day, goal and streak. Steps you add by hand don't count in leagues, group missions or church totals.",
                    color = TextSubtle,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                )
                Spacer(Modifier.height(12.dp))
                // The slider has no steps parameter, so it moves continuously and each float is
                // rounded to the nearest whole minute within 5..120.
                Slider(
                    value = minutes.toFloat(),
                    onValueChange = { minutes = it.roundToInt() },
                    valueRange = 5f..120f,
                    colors = SliderDefaults.colors(thumbColor = PrimaryAccent, activeTrackColor = PrimaryAccent),
                )
            }
        },
        containerColor = SolidSurface,
    )
}

/**
 * A small stat tile. Callers pass a symbol as label, which is drawn at 18sp above the value. The
 * value is limited to one line and coloured with readable(accent).
 */
@Composable
private fun StatCard(label: String, value: String, unit: String, accent: Color, modifier: Modifier = Modifier) {
    GlassCard(modifier) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(label, fontSize = 18.sp)
            Spacer(Modifier.height(4.dp))
            Text(value, color = readable(accent), fontSize = 17.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
            Text(unit, color = TextMuted, fontSize = 11.sp)
        }
    }
}

// Tapping opens the app's system settings so activity access can be granted.
@Composable
private fun StepPermissionCard() {
    // The context is read during composition and captured by the click lambda, which then launches
    // the settings screen.
    val context = LocalContext.current
    GlassCard(
        Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clickable {
                // Opens this app's details page in system settings through a package: URI built
                // from the app's own package name. FLAG_ACTIVITY_NEW_TASK lets startActivity work
                // even when the context is not an Activity.
                context.startActivity(
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
    ) {
        Text("Turn on step counting", color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
        Text("Allow activity access so your steps are counted. Tap to open settings.", color = TextMuted, fontSize = 12.sp)
    }
}

// Walking — step dashboard, training tools, progress and community in one tabbed screen.
@Composable
fun WalkScreen(viewModel: AppViewModel, uiState: UiState, onNavigateTool: (Int) -> Unit = {}) {
    // The content is composed inside SkyGlass so that it draws over that shared backdrop.
    SkyGlass { WalkScreenContent(viewModel, uiState, onNavigateTool) }
}

@Composable
private fun WalkScreenContent(viewModel: AppViewModel, u: UiState, onNavigateTool: (Int) -> Unit) {
    val scrollState = rememberScrollState()
    // These values are derived fresh from u on every recomposition and are shared by all four
    // tabs.
    val coachPlan = rememberCoachPlan(u)
    val restDay = isRestDay(u)
    // todayStepGoal can return 0. Together with pacing and restDay, that zero decides whether
    // today counts as a pacing rest day.
    val adjustedGoal = todayStepGoal(u)
    val pacing = u.pacingMode
    val pacingRestDay = pacing && !restDay && adjustedGoal == 0
    // When the adjusted goal is 0 or less, the profile's daily goal is used, which keeps the
    // progress fraction from dividing by zero. With 6,000 steps and a goal of 8,000,
    // movementProgress is 0.75; 9,000 steps clamps to 1.0.
    val effectiveGoal = if (adjustedGoal > 0) adjustedGoal else u.effectiveProfile.dailyStepGoal
    val movementProgress = (u.todaySteps.toFloat() / effectiveGoal).coerceIn(0f, 1f)
    val metrics = u.bodyMetrics
    // A stride the user entered wins over the estimated one.
    val strideMeters = if (metrics.hasCustomStride) metrics.customStrideMeters else metrics.estimatedStrideMeters
    // With a 0.75 m stride and 8,000 steps, distance is 0.75 × 8,000 / 1,000 = 6.0 km. The calorie
    // copy clamps negative step counts to 0 first, so the calorie figure can never go negative.
    val distanceKm = strideMeters * u.todaySteps / 1000.0
    val calorieDistanceKm = strideMeters * u.todaySteps.coerceAtLeast(0) / 1000.0
    // A 70 kg user walking 6.0 km gets 70 × 6.0 × 0.78 = 327.6 kcal, which rounds to 328. A weight
    // of 20 or 300 falls outside 30..250 and uses the default weight.
    val weightKg = metrics.weightKg
    // Falls back to a 70 kg adult when no plausible weight is set.
    val kcal = ((if (weightKg in 30..250) weightKg.toDouble() else 70.0) * calorieDistanceKm * 0.78).roundToInt()

    // Both dialog flags use plain remember, unlike the tab index, so an open dialog closes if the
    // activity is recreated.
    var showLogWalk by remember { mutableStateOf(false) }
    var showEditGoal by remember { mutableStateOf(false) }

    // The log dialog stays shown while the flag is true. Adding sends the minutes to
    // addManualSteps and clears the flag in the same lambda, which is what closes the dialog.
    if (showLogWalk) {
        ManualWalkDialog(
            onAdd = { minutes ->
                viewModel.addManualSteps(minutes)
                showLogWalk = false
            },
            onDone = { showLogWalk = false },
        )
    }
    if (showEditGoal) {
        // Starts from effectiveProfile.dailyStepGoal and passes the bounds 1000..30000 and 500 as
        // given. The confirm lambda saves through setDailyStepGoal and closes the dialog; the
        // dismiss lambda only closes it.
        NumberEditDialog(
            "Daily Step Goal",
            u.effectiveProfile.dailyStepGoal,
            1000..30000,
            500,
            "steps",
            {
                viewModel.setDailyStepGoal(it)
                showEditGoal = false
            },
            { showEditGoal = false },
        )
    }

    // The header, sub-tabs and the selected tab body all live in one column, so a single
    // scrollState moves them together.
    Column(
        Modifier
            .fillMaxSize()
            .background(BgDark)
            .verticalScroll(scrollState)
    ) {
        ScreenPhoto(R.drawable.screen_fitness)
        Box(Modifier.fillMaxWidth().padding(start = 20.dp, top = 44.dp, end = 20.dp, bottom = 14.dp)) {
            Column {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        HarmonyIconBadge(Icons.Outlined.DirectionsRun, ActivityColor, Modifier, 30.dp)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            "Fitness",
                            color = GreenText,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.6.sp,
                        )
                    }
                    // Shows the count straight from u.goalStreak, so a zero streak still renders
                    // as "0-day goal streak".
                    Text(
                        "${u.goalStreak}-day goal streak",
                        color = GoldText,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                Spacer(Modifier.height(10.dp))
                Text("Move with Purpose", color = TextPrimary, fontSize = 26.sp, fontWeight = FontWeight.Normal)
                HarmonyItalicAccent("Every step strengthens body and spirit", Modifier, 17, TextAlign.Start)
            }
        }

        // The tab index is saveable, so the chosen sub-tab survives recreation. Index 0 is Today
        // and indexes 1 to 3 follow the SubTabs labels.
        var selectedTab by rememberSaveable { mutableIntStateOf(0) }
        // requestedWalkTab lets other code pick a tab. The effect is keyed on the requested value,
        // so it fires only when that value changes; a null value is ignored, and repeating the
        // same request does not switch tabs again.
        val requestedTab = requestedWalkTab.value
        LaunchedEffect(requestedTab) {
            requestedTab?.let { selectedTab = it }
        }
        SubTabs(listOf("Today", "Train", "Progress", "Together"), selectedTab, { selectedTab = it }, TabAccent)
        // previousTab starts equal to the current tab, so the first composition does not scroll.
        // On a real tab change the column jumps back to the top, and only then is the new index
        // recorded.
        var previousTab by rememberSaveable { mutableIntStateOf(selectedTab) }
        LaunchedEffect(selectedTab) {
            if (previousTab != selectedTab) {
                scrollState.scrollTo(0)
                previousTab = selectedTab
            }
        }
        Spacer(Modifier.height(16.dp))

        // These values are computed before the when block, so each tab body can use them without
        // redoing the work.
        val isFaith = LocalJourneyMode.current.isFaith()
        val walkMapOpen = FeatureGate.isAccessibleNow(u.effectiveProfile, AiFeature.PRAYER_WALK_MAP)
        // The sum is remembered with activityLog as its only key. todayKey() is read only when the
        // log changes, not when the day rolls over.
        val activeMinutes = remember(u.activityLog) { activeMinutesThisWeek(todayKey(), u.activityLog) }
        // Counts pledges whose status equals 1; these feed the Commitments subtitle on the
        // Together tab.
        val pledgesInProgress = u.pledges.count { it.status == 1 }
        val week = weekSteps(u)
        val weekTotal = week.sumOf { it.second }
        // Goal days compare each day with the profile's full daily goal, not today's adjusted
        // goal, so a gentler day below the full goal is not counted.
        val goalDays = week.count { it.second >= u.effectiveProfile.dailyStepGoal }

        when (selectedTab) {
            0 -> {
                GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
                    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                        val recovery = u.streakRecovery
                        if (recovery != null) {
                            // The recovery date is split on "-", with the month taken from the
                            // second part and the day from the third. A key with month 3 and day 5
                            // prints "Mar 5"; the day is printed as a parsed Int, so a leading
                            // zero is dropped.
                            val parts = recovery.date.split("-")
                            val month = parts.getOrNull(1)?.toIntOrNull()
                            val day = parts.getOrNull(2)?.toIntOrNull()
                            val byDate = if (month != null && day != null) {
                                val months = listOf(
                                    "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec",
                                )
                                // A month outside 1..12, or a part that does not parse, falls back
                                // to the raw date string rather than indexing out of range.
                                if (month in 1..12) "${months[month - 1]} $day" else recovery.date
                            } else {
                                recovery.date
                            }
                            val streakLength = recovery.streakLength
                            val daysDone = recovery.daysDone
                            // Winning the streak back takes three goal days in a row. With
                            // daysDone 0 the message invites the user to start, saying "today"
                            // when the date equals todayKey(). Otherwise it counts down: daysDone
                            // 2 gives "1 more goal day", and daysDone 1 gives "2 more goal days".
                            val message = if (daysDone == 0) {
                                "Win back your $streakLength-day streak: hit your goal 3 days in a row, starting " +
                                    if (recovery.date == todayKey()) "today" else "by $byDate"
                            } else {
                                val left = (3 - daysDone).coerceAtLeast(0)
                                val plural = if ((3 - daysDone).coerceAtLeast(0) == 1) "" else "s"
                                "$left more goal day$plural in a row wins back your $streakLength-day streak \u00b7 by $byDate"
                            }
                            Text(
                                message,
                                Modifier.fillMaxWidth(),
                                color = GreenText,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                            )
                            Spacer(Modifier.height(10.dp))
                        }
                        // The ring's fill comes from movementProgress and its centre text is
                        // u.steps with grouping separators.
                        StatRing(
                            movementProgress,
                            168.dp,
                            ProgressColor,
                            String.format("%,d", u.steps),
                            "steps today",
                            14f,
                        )
                        Spacer(Modifier.height(12.dp))
                        val pacingNow = u.pacingMode
                        val profile = u.profile
                        // The branches are checked in order: a rest day (worded for sabbath when
                        // that is active), then a pacing rest day, then the pacing budget, then
                        // normal days. With an adjusted goal of 6,000 below a full goal of 8,000,
                        // the "gentler day" line shows both numbers.
                        val goalLine = if (restDay) {
                            if (profile.sabbath.isActive) "Sabbath rest: no step goal today" else "Rest day: no step goal today"
                        } else if (pacingRestDay) {
                            "Pacing rest day: no step goal today"
                        } else if (pacingNow) {
                            String.format("Pacing budget today: %,d steps (full goal %,d)", adjustedGoal, profile.stepGoal)
                        } else {
                            val fullGoal = profile.stepGoal
                            if (adjustedGoal < fullGoal) {
                                String.format("Goal today: %,d steps (a gentler day; usually %,d)", adjustedGoal, profile.stepGoal)
                            } else {
                                String.format("Goal: %,d steps", fullGoal)
                            }
                        }
                        Text(goalLine, color = TextMuted, fontSize = 13.sp)
                        Spacer(Modifier.height(6.dp))
                        // Order matters here: a pacing rest day wins, then pacing over 110% of
                        // budget, then goal reached, then a plain rest day. With a 4,000 budget,
                        // 4,500 steps is over the 4,400 limit. Without pacing, 6,500 of 8,000 is
                        // 0.8125 and shows "1,500 more steps".
                        val statusLine = when {
                            pacingRestDay -> "Rest is the plan today. Your streak is safe."
                            pacingNow && u.steps > effectiveGoal * 1.1 -> "Over today's budget. Time to rest."
                            movementProgress >= 1f ->
                                if (pacingNow) "Budget reached. Rest now to protect tomorrow. +20 pts"
                                else "Goal reached! +20 pts earned"
                            restDay -> "Walk only if it refreshes you. Your streak is resting too."
                            movementProgress >= 0.75f ->
                                String.format("So close \u2014 %,d more steps to your goal", effectiveGoal - u.steps)
                            else ->
                                String.format("%,d steps to your goal \u00b7 +20 pts when you hit it", effectiveGoal - u.steps)
                        }
                        Text(
                            statusLine,
                            color = if (movementProgress >= 1f) GreenText else GoldText,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                Spacer(Modifier.height(14.dp))
                Row(
                    Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // All three tiles get equal weight, so they share the row width whatever their
                    // value lengths.
                    StatCard("\uD83D\uDD25", kcal.toString(), "kcal", HighlightColor, Modifier.weight(1f))
                    StatCard(
                        "\uD83D\uDCCD",
                        formatDistance(u.effectiveProfile.distanceUnit, distanceKm, 2),
                        u.effectiveProfile.distanceUnit.label,
                        InfoColor,
                        Modifier.weight(1f),
                    )
                    StatCard("\u23F1\uFE0F", walkingTime(u.todaySteps), "walking", ActivityColor, Modifier.weight(1f))
                }
                Text(
                    "Calories are the total your body used while walking, including what it burns at rest.",
                    Modifier.padding(start = 20.dp, top = 8.dp, end = 20.dp).fillMaxWidth(),
                    color = TextSubtle,
                    fontSize = 11.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 15.sp,
                )
                // The "average adult" note shows unless both a plausible weight and a size are
                // present. A size means a height in 100..230 cm or a custom stride. Tapping the
                // note navigates to tool index 7.
                val weightSet = metrics.weightKg in 30..250
                val sizeSet = metrics.heightCm in 100..230 || metrics.hasCustomStride
                if (!(weightSet && sizeSet)) {
                    Text(
                        "Calories and distance are for an average adult. Add your weight and height under Start a Walk to get your own.",
                        Modifier
                            .padding(start = 20.dp, top = 8.dp, end = 20.dp)
                            .fillMaxWidth()
                            .clickable(onClickLabel = "Start a walk") { onNavigateTool(7) },
                        color = TextSubtle,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp,
                    )
                }
                // A missing step sensor takes precedence: the manual-logging hint shows and the
                // permission card is skipped, because the permission cannot help without a sensor.
                if (!u.hasStepSensor) {
                    Spacer(Modifier.height(12.dp))
                    InsightBubble(
                        "This phone can't count steps on its own. Use \"Log a Walk\" under Train to add your walks manually.",
                        HighlightColor,
                    )
                } else if (!u.hasStepPermission) {
                    Spacer(Modifier.height(12.dp))
                    StepPermissionCard()
                }
                Spacer(Modifier.height(14.dp))
                GlassCard(
                    Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth()
                        .clickable(onClickLabel = "Start a walk", role = Role.Button) { onNavigateTool(7) }
                ) {
                    Text("Start a walk", color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                }
                Spacer(Modifier.height(14.dp))
                // The pacing card appears only with pacing on. Its three lambdas forward a
                // check-in, a new baseline and turning pacing off to the view model.
                if (pacing) {
                    PacingCard(
                        u,
                        { level, note -> viewModel.logPacingCheckIn(level, note) },
                        { viewModel.setPacingBaseline(it) },
                        { viewModel.setPacingMode(false) },
                    )
                    Spacer(Modifier.height(12.dp))
                }
                // The card's refresh action calls refreshDailyCoach on the view model.
                DailyCoachCard(u, onNavigateTool, { viewModel.refreshDailyCoach() })
                Spacer(Modifier.height(18.dp))
                SectionHeader("For the walk")
                // The advice is built in two steps: forToday picks advice from the coach plan's
                // focus, the rest flag and the comfort level, and adjustedFor then adapts it to
                // the current weather.
                ComfortCard(
                    ComfortAdvice.adjustedFor(
                        ComfortAdvice.forToday(coachPlan.focus, restDay, comfortLevel(u)),
                        currentWeather(),
                    ),
                    comfortContext(u),
                    Modifier.padding(horizontal = 20.dp),
                )
                Spacer(Modifier.height(12.dp))
                // The card's action navigates to tool index 14, the same index as the Walking
                // music entry on the Train tab.
                MusicForMoment(
                    MusicMoment.WALKING,
                    null,
                    false,
                    { onNavigateTool(14) },
                    Modifier.padding(horizontal = 20.dp),
                )
            }
            1 -> {
                // The programs card hands route strings to openRoute on the view model.
                ProgramsEntryCard(u, { route: String -> viewModel.openRoute(route) })
                Spacer(Modifier.height(12.dp))
                val profile = u.effectiveProfile
                // Most entries navigate by tool index. Log a Walk and Step goal instead set local
                // flags that open this screen's dialogs. A null subtitleBadge means the feature is
                // open; otherwise FeatureGate supplies a lock label.
                ToolSection(
                    "Train",
                    listOf(
                        AppActionItem(
                            icon = Icons.Default.Map,
                            accent = GoalColor,
                            label = if (isFaith) "Prayer walk map" else "Kindness walk map",
                            subtitle = if (isFaith) "Pray for each place you pass" else "A kind thought for each place you pass",
                            subtitleBadge = if (walkMapOpen) null else FeatureGate.getLockLabel(AiFeature.PRAYER_WALK_MAP, isFaith),
                            onClick = { onNavigateTool(8) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.CameraAlt,
                            accent = HighlightColor,
                            label = "Form Coach",
                            subtitle = "Squats, push-ups, lunges and more, checked on-device",
                            subtitleBadge = if (FeatureGate.isAccessibleNow(profile, AiFeature.FORM_COACH)) null
                            else FeatureGate.getLockLabel(AiFeature.FORM_COACH, isFaith),
                            onClick = { onNavigateTool(9) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.SportsGymnastics,
                            accent = ActivityColor,
                            label = "Workouts",
                            subtitle = "${GuidedWorkouts.all.size} guided sessions with a coach's voice",
                            onClick = { onNavigateTool(10) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.FitnessCenter,
                            accent = ActivityColor,
                            label = "Strength log",
                            subtitle = "Sets, reps, weight and your bests",
                            onClick = { onNavigateTool(11) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.Add,
                            accent = InfoColor,
                            label = "Log a Walk",
                            subtitle = "Walked without your phone? Add it",
                            onClick = { showLogWalk = true },
                        ),
                        AppActionItem(
                            icon = Icons.Default.Psychology,
                            accent = GoalColor,
                            label = "Adaptive Coach",
                            subtitle = "Sleep and stress shape today's plan",
                            onClick = { onNavigateTool(12) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.Bolt,
                            accent = HighlightColor,
                            label = "Body energy",
                            subtitle = "How ready your body is today",
                            onClick = { onNavigateTool(13) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.TrackChanges,
                            accent = ActivityColor,
                            label = "Step goal",
                            subtitle = String.format("%,d steps a day", profile.dailyStepGoal),
                            onClick = { showEditGoal = true },
                        ),
                        AppActionItem(
                            icon = Icons.Default.MusicNote,
                            accent = HighlightColor,
                            label = "Walking music",
                            subtitle = "Gospel songs to walk with",
                            onClick = { onNavigateTool(14) },
                        ),
                    ),
                )
                // Pacing off shows an invite that turns pacing on. Pacing on shows a note that
                // switches straight to tab 0, where the budget is shown.
                if (!pacing) {
                    Spacer(Modifier.height(12.dp))
                    PacingInviteCard { viewModel.setPacingMode(true) }
                } else {
                    Spacer(Modifier.height(12.dp))
                    GlassCard(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .clickable { selectedTab = 0 }
                    ) {
                        Text("Pacing is on. Today's budget is on the Today tab.", color = TextMuted, fontSize = 12.sp)
                    }
                }
            }
            2 -> {
                // Tapping the date strip navigates to tool index 6.
                WalkDateStrip(u) { onNavigateTool(6) }
                Spacer(Modifier.height(14.dp))
                ToolSection(
                    "Your data",
                    listOf(
                        AppActionItem(
                            icon = Icons.Default.BarChart,
                            accent = ActivityColor,
                            label = "Statistics",
                            subtitle = "$activeMinutes of 150 active min this week",
                            onClick = { onNavigateTool(3) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.Watch,
                            accent = HighlightColor,
                            label = "Wearables",
                            subtitle = "Health Connect, heart rate and sleep",
                            onClick = { onNavigateTool(4) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.Settings,
                            accent = InfoColor,
                            label = "Auto tracking",
                            subtitle = "How walks are noticed on their own",
                            onClick = { onNavigateTool(5) },
                        ),
                    ),
                )
                Spacer(Modifier.height(10.dp))
                SectionHeader("This Week")
                Row(
                    Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // The week tiles use weekTotal and goalDays computed above from the seven
                    // entries of weekSteps.
                    StatCard("\uD83D\uDC5F", String.format("%,d", weekTotal), "steps", ActivityColor, Modifier.weight(1f))
                    StatCard("\uD83C\uDFAF", "$goalDays/7", "goal days", GoalColor, Modifier.weight(1f))
                    StatCard(
                        "\uD83D\uDCC8",
                        String.format("%,d", if (week.isEmpty()) 0 else weekTotal / 7),
                        "daily avg",
                        InfoColor,
                        Modifier.weight(1f),
                    )
                }
                Spacer(Modifier.height(14.dp))
                // The bars compare each day with the profile's full daily goal, matching how
                // goalDays is counted.
                WeeklyBars(week, u.effectiveProfile.dailyStepGoal)
                Spacer(Modifier.height(18.dp))
                // The insight text is chosen from today's steps and this week's goal-day count.
                InsightBubble(weekInsight(u, goalDays), ActivityColor)
            }
            else -> {
                // Every Together entry navigates by index. Only Commitments carries a badge, shown
                // when REAL_STAKES is locked.
                ToolSection(
                    "Together",
                    listOf(
                        AppActionItem(
                            icon = Icons.Default.EmojiEvents,
                            accent = HighlightColor,
                            label = "Leagues",
                            subtitle = "Weekly step cohort, promotion and relegation",
                            onClick = { onNavigateTool(0) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.Groups,
                            accent = ActivityColor,
                            label = "Habit Circles",
                            subtitle = if (isFaith) "Move and pray with friends" else "Move and grow with friends",
                            onClick = { onNavigateTool(1) },
                        ),
                        AppActionItem(
                            icon = Icons.Default.Flag,
                            accent = CommitmentColor,
                            label = "Commitments",
                            subtitle = if (pledgesInProgress > 0) "$pledgesInProgress pledge${if (pledgesInProgress == 1) "" else "s"} in progress" else "Pledge an amount, hit your goal",
                            subtitleBadge = if (FeatureGate.isAccessibleNow(u.effectiveProfile, AiFeature.REAL_STAKES)) null else FeatureGate.getLockLabel(AiFeature.REAL_STAKES, isFaith),
                            onClick = { onNavigateTool(2) },
                        ),
                    ),
                )
            }
        }

        // A trailing 100dp gap at the end of the scrolling column.
        Spacer(Modifier.height(100.dp))
    }
}

// Weekly step history chart; bars are scaled against the larger of the best day and the goal.
@Composable
internal fun WeeklyBars(days: List<Pair<String, Int>>, goal: Int) {
    // An empty list gives a best day of 0. The scale is the larger of the best day and the goal,
    // so a goal tick of 100% fits even when every day is below goal.
    val bestDay = days.maxOfOrNull { it.second } ?: 0
    val scaleMax = (if (bestDay < goal) goal else bestDay).toFloat()
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().height(110.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            days.forEachIndexed { index, (label, steps) ->
                val isToday = index == days.size - 1
                val metGoal = steps >= goal
                // Heights are clamped to 4..80dp. With a goal of 8,000 and a best day of 10,000, a
                // 5,000-step day is 40dp, and a zero day still shows a 4dp stub.
                val barHeight = (steps / scaleMax * 80f).coerceIn(4f, 80f)
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (metGoal) {
                        Text("\u2713", color = GreenText, fontSize = 10.sp)
                    }
                    Box(
                        Modifier
                            .width(26.dp)
                            .height(barHeight.dp)
                            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                            .background(
                                if (metGoal) ProgressColor
                                else if (isToday) HighlightColor
                                else ProgressColor.copy(alpha = 0.35f)
                            )
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(label, color = if (isToday) TextPrimary else TextMuted, fontSize = 10.sp)
                }
            }
        }
    }
}

// Estimated walking time at roughly 100 steps a minute.
private fun walkingTime(steps: Int): String {
    // Integer division drops any leftover steps, and a negative count is shown as 0. For example,
    // 7,450 steps is 74 minutes, shown as "1h 14m".
    val minutes = (steps / 100).coerceAtLeast(0)
    return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "$minutes min"
}

private fun weekInsight(u: UiState, goalDays: Int): String {
    // The percent is truncated to an Int, and the first matching branch wins. 4,200 of 8,000 steps
    // gives 52, which shows the halfway tip unless there are five or more goal days this week.
    val percent = (u.steps.toFloat() / u.profile.stepGoal * 100).toInt()
    return if (percent >= 100) "You've crushed your goal today!"
    else if (goalDays >= 5) "$goalDays goal days this week \u2014 that's real discipline. Keep showing up."
    else if (percent >= 50) "Halfway there! A 15-minute walk after a meal is an easy way to finish."
    else "Start with just 10 minutes. Short walks add up fast."
}

// Last seven days, oldest first, labelled by weekday with "Today" for the current day.
private fun weekSteps(u: UiState): List<Pair<String, Int>> {
    // The keys use Locale.US in yyyy-MM-dd so they match dailySteps keys on any device locale. The
    // labels use the default locale so weekday names read naturally to the user.
    val keyFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val dayFormat = SimpleDateFormat("EEE", Locale.getDefault())
    // A new Calendar is taken for each offset and moved back that many days, giving seven entries
    // from six days ago up to today.
    return (6 downTo 0).map { daysAgo ->
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
        val key = keyFormat.format(calendar.time)
        val label = if (daysAgo == 0) "Today" else dayFormat.format(calendar.time)
        // A day with no entry in dailySteps counts as 0 steps, so the list always has seven
        // entries.
        label to (u.dailySteps[key] ?: 0)
    }
}

/** The step permission card under the name its restart lambda calls. */
@Composable
fun stepPermissionCard() = StepPermissionCard()
