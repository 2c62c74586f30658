/*
 * Builds the walking-statistics screens: a period summary with charts, a recorded-walk list, and a
 * per-walk detail view with a rule-based check. WalkStatsScreen derives every figure from the
 * UiState it is handed (step history, walk records, activity log), caching each derived value with
 * remember keyed on the inputs it reads. Tapping a WalkRow or BestRow passes the WalkRecord up
 * through onOpenWalk, and WalkSummaryScreen then looks the walk up again by id in the same
 * UiState. Loading routes, prayer stops and heart rate, deleting, and coach requests go through
 * the model and the stores; clearing history writes to the stores directly.
 */
package unnamed

import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.data.AppViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// ---------- Walk stats: period view, charts, recorded-walk list ----------

/** Bar chart with a reference line and a row of labels underneath. */
@Composable
private fun BarChart(
    values: List<Float>,
    labels: List<String>,
    reference: Float?,
    refColor: Color,
    modifier: Modifier = Modifier
) {
    // The chart's top is the larger of the tallest bar and the reference line, floored at 1 so an
    // all-zero chart never divides by zero. With values 3000 and 8000 and reference 10000, max is
    // 10000 and the 8000 bar fills 80% of the height.
    val max = maxOf(values.maxOrNull() ?: 0f, reference ?: 0f).coerceAtLeast(1f)
    // Bars use one fixed green whatever the reference colour.
    val barColor = Color(0xFF22C55E)
    // Reuse the drawer across recompositions until its inputs change
    val draw = remember<DrawScope.() -> Unit>(values, max, reference, refColor) {
        {
            // With no values nothing is drawn at all, not even the reference line.
            val n = values.size
            if (n > 0) {
                // Each value gets an equal horizontal slot of the canvas width.
                val slot = size.width / n
                val base = size.height
                // Bar width is 60% of the slot, clamped to 2..14 px. With a 700 px canvas and 7
                // days the slot is 100 px, giving 60 px, clamped to 14. With 365 days the slot is
                // about 1.9 px, giving 2.
                val stroke = maxOf(2f, minOf(14f, slot * 0.6f))
                values.forEachIndexed { i, v ->
                    val h = (v / max) * base
                    // Centres the bar inside its slot. Bars grow up from the bottom edge, because
                    // canvas y increases downwards.
                    val x = slot * i + (slot - stroke) / 2f
                    drawRect(
                        color = barColor,
                        topLeft = Offset(x, base - h),
                        size = Size(stroke, h)
                    )
                }
                // The reference line is drawn after the bars so it stays visible across them. Its
                // thickness is 2% of the canvas height.
                reference?.let { r ->
                    val ry = base - (r / max) * base
                    drawLine(
                        color = refColor,
                        start = Offset(0f, ry),
                        end = Offset(size.width, ry),
                        strokeWidth = size.height * 0.02f
                    )
                }
            }
        }
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Canvas(modifier = Modifier.fillMaxWidth().height(120.dp), onDraw = draw)
        // Labels are spread edge to edge independently of the bars, so callers pass either one
        // label per bar or a thinned first/middle/last set.
        Row(
            Modifier.fillMaxWidth().padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) { labels.forEach { Text(it, color = AppColors.textSubtle, fontSize = 10.sp) } }
    }
}

/**
 * Statistics for a selectable period. Steps come from the per-day step history, walk totals from
 * walk records whose local date falls in the period, plus insights, personal bests and on-device
 * activity totals. Longer periods, extra insights and the coach are gated behind PlanAccess.
 */
@Composable
fun WalkStatsScreen(
    model: AppViewModel, u: UiState,
    onBack: () -> Unit, onOpenWalk: (WalkRecord) -> Unit
) {
    // Screen-local state that starts at WEEK each time the screen enters composition.
    var period by remember { mutableStateOf(Period.WEEK) }
    var confirmClear by remember { mutableStateOf(false) }
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    val user = u.user
    val unit = user.distanceUnit
    // True when the plan feature is usable now. It unlocks periods other than WEEK and insights
    // beyond the first two.
    val pro = PlanAccess.isAccessibleNow(user, AiFeature.WALK_PLUS)
    val today = StreakRewards.todayKey()
    // Recomputed only when the period or the day key changes. A new day after midnight shifts the
    // window.
    val days = remember(period, today) { dateKeysForPeriod(period.days, today) }
    val stats = remember(days, u.stepHistory, u.walkRecords, user.stepGoal) {
        val goal = user.stepGoal
        val zone = TimeZone.getDefault()
        val daySet = days.toSet()
        // A walk belongs to the period when its formatted local date is one of the period's day
        // keys. The set makes each lookup constant time.
        val walks = u.walkRecords.filter { daySet.contains(WalkReports.formatWalkDate(it, zone)) }
        var bestDay = ""
        var bestDaySteps = 0
        var totalSteps = 0L
        var goalDays = 0
        for (day in days) {
            // Days with no history entry count as zero steps.
            val steps = u.stepHistory[day] ?: 0
            totalSteps += steps
            // A goal of zero or less never counts as reached, so the goal-days figure stays 0
            // rather than matching every day.
            if (steps >= goal && goal > 0) goalDays++
            if (steps > bestDaySteps) {
                // Strict greater-than keeps the earliest of tied days in the order of the day
                // list. If every day is zero, bestDay stays empty and bestDaySteps stays 0.
                bestDaySteps = steps
                bestDay = day
            }
        }
        // Arguments are positional and must follow PeriodStats' parameter order. Both the summed
        // activeMinutes() and the summed activeSec (in whole minutes, truncated) are passed.
        PeriodStats(
            days.size,
            totalSteps,
            walks.sumOf { it.getDistanceKm() },
            walks.sumOf { it.activeMinutes() },
            walks.sumOf { it.kcal },
            walks.size,
            walks.sumOf { it.activeSec } / 60,
            bestDay,
            bestDaySteps,
            if (days.isEmpty()) 0 else (totalSteps / days.size).toInt(),
            goalDays
        )
    }
    // Always covers the last seven days, whatever period is selected.
    val weeklyActiveMinutes = remember(u.walkRecords, today) { WalkReports.weeklyActiveMinutes(today, u.walkRecords) }
    val insights = remember(u.walkRecords, u.stepHistory, user.stepGoal, today, unit) {
        WalkReports.buildInsights(u.walkRecords, u.stepHistory, user.stepGoal, today, unit)
    }
    // Personal bests across all local recorded walks
    val bests = remember(u.walkRecords) {
        val walks = u.walkRecords
        // Ties go to the first walk in list order, because maxByOrNull keeps the first maximum.
        // Longest and most steps are dropped when their value is zero. Fastest only considers
        // outdoor walks with a route and at least 600 s of movement, so short GPS bursts cannot
        // win.
        WalkBests(
            walks.maxByOrNull { it.distanceM }?.takeIf { it.distanceM > 0 },
            walks.filter { it.venue == LocationType.OUTDOOR && it.hasRoute && it.movingSec() >= 600 }
                .maxByOrNull { it.avgKmh },
            walks.maxByOrNull { it.steps }?.takeIf { it.steps > 0 }
        )
    }
    // On-device activity (motion context): history window of at most 30 days, by kind
    val windowStart = System.currentTimeMillis() - minOf(period.days, 30).toLong() * 86_400_000L
    val activityTotals = remember(period, u.activityLog) {
            // Episodes still in progress are skipped. Each kind's closed episodes are summed with
            // elapsedSeconds(0L).
            u.activityLog.filter { it.startMs >= windowStart && !it.isOpen }
            .groupBy { it.kind }
            .mapValues { (_, eps) -> eps.sumOf { it.elapsedSeconds(0L) } }
    }

    Column(
        Modifier.fillMaxSize().background(AppColors.bgDark)
            .verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)
    ) {
        androidx.compose.foundation.layout.Spacer(Modifier.height(44.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("‹", color = AppColors.textMuted, fontSize = 28.sp,
                modifier = Modifier.clickable(onClick = onBack).padding(end = 10.dp))
            Text("Activity statistics", color = AppColors.textPrimary, fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(14.dp))

        // Period selector; lookbacks beyond a week are part of the plan
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // A locked chip gets the lockedChip modifier instead of a click handler, so the period
            // can only be set to one the plan allows.
            Period.entries.forEach { p ->
                val sel = p == period
                val locked = p != Period.WEEK && !pro
                Text(p.label + if (locked) " 🔒" else "",
                    color = if (sel) AppColors.premiumTextDark else AppColors.textMuted,
                    fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .background(if (sel) AppColors.accentMuted() else AppColors.bgSurface)
                        .border(
                            1.dp,
                            if (sel) AppColors.accentMuted() else AppColors.accentMuted().copy(alpha = 0.22f),
                            RoundedCornerShape(20.dp)
                        )
                        .then(if (locked) Modifier.lockedChip() else Modifier.clickable { period = p })
                        .padding(horizontal = 16.dp, vertical = 8.dp))
            }
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(14.dp))

        // Steps card: totals + chart
        GlassCard(modifier = Modifier.fillMaxWidth()) {
            Text("Steps", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The goal-days and days figures are interpolated into the format string itself. Only
            // total and average steps go through the %,d grouping.
            Text(
                String.format(
                    "%,d total · %,d a day · goal reached on ${stats.goalDays} of ${stats.days} days",
                    stats.totalSteps, stats.avgSteps
                ),
                color = AppColors.textMuted, fontSize = 12.sp
            )
            androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp))
            // A year of daily bars would be unreadable, so the year view plots one bar per month.
            if (period == Period.YEAR) {
                // Last 12 months: average daily steps per month
                val byMonth = days.groupBy { it.substring(0, 7) }.toSortedMap().entries.toList().takeLast(12)
                // groupBy never produces empty groups, so the guard only protects the division. A
                // month with 31 keys and 248000 steps plots 8000.
                val vals = byMonth.map { (_, ds) ->
                    if (ds.isEmpty()) 0f else ds.sumOf { u.stepHistory[it] ?: 0 }.toFloat() / ds.size
                }
                // Drops the year part, keeping the month text after the separator.
                val labels = byMonth.map { it.key.substring(5) }
                // More than three month labels are thinned to first, middle and last. With 12
                // months that is indices 0, 6 and 11.
                BarChart(values = vals, labels = if (labels.size > 3)
                    listOf(labels.first(), labels[labels.size / 2], labels.last()) else labels,
                    reference = user.stepGoal.toFloat(), refColor = AppColors.deepTeal)
                Text("Average steps a day, by month", color = AppColors.textSubtle, fontSize = 10.sp)
            } else {
                // Up to a week shows one weekday initial per bar. Longer periods show only first,
                // middle and last dates, so days.first() is only reached when the list is
                // non-empty.
                BarChart(
                    values = days.map { (u.stepHistory[it] ?: 0).toFloat() },
                    labels = if (days.size <= 7) days.map { WalkReports.dayOfWeekName(it).take(1) }
                    else listOf(days.first().substring(5), days[days.size / 2].substring(5), days.last().substring(5)),
                    reference = user.stepGoal.toFloat(), refColor = AppColors.deepTeal
                )
            }
        }

        // Walk metric tiles
        androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
            WalkTile("recorded walks", stats.walks.toString(), "", Modifier.weight(1f))
            // Distances under 1 km show two decimals, larger ones one decimal.
            WalkTile("distance", DistanceFormatter.formatNumber(unit, stats.distanceKm,
                if (stats.distanceKm < 1.0) 2 else 1), unit.shortLabel, Modifier.weight(1f))
            WalkTile("calories", String.format("%,d", stats.kcal), "kcal", Modifier.weight(1f))
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp))
        // Weekly active minutes from moderate-or-faster walks in the last 7 days.
        GlassCard(modifier = Modifier.fillMaxWidth()) {
            val am = weeklyActiveMinutes
            // Progress toward 150 minutes, clamped so extra minutes fill the bar without
            // overflowing it. 90 min gives 0.6 and 200 min gives 1.0.
            val frac = (am.toFloat() / 150f).coerceIn(0f, 1f)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Active minutes this week", color = AppColors.textPrimary,
                    fontSize = 15.sp, fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f))
                Text("$am / 150", color = AppColors.greenText,
                    fontSize = 15.sp, fontWeight = FontWeight.ExtraBold)
            }
            androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
            androidx.compose.material3.LinearProgressIndicator(
                progress = { frac },
                modifier = Modifier.fillMaxWidth().height(10.dp).clip(RoundedCornerShape(5.dp)),
                color = AppColors.deepTeal, trackColor = AppColors.NeutralOverlay(0.10f)
            )
            androidx.compose.foundation.layout.Spacer(Modifier.height(6.dp))
            // Outside WEEK, the period's own active-minute total is appended, since the bar above
            // always covers only seven days.
            Text(
                "Minutes at a moderate pace or faster (power pace and running count double), from the walks recorded in the last 7 days." +
                    if (period != Period.WEEK) " In this period: ${stats.activeMinutes} min." else "",
                color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 16.sp)
        }

        androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))

        // Insights
        Text("Insights", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        // Insights come from WalkReports.buildInsights. An empty result shows the placeholder
        // instead of cards.
        if (insights.isEmpty()) {
            Text(
                "Insights appear after a few recorded walks. AlvaLio records them for you when you start walking.",
                color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 19.sp)
        } else {
            // Without the plan only the first two are shown
            insights.forEachIndexed { idx, ins ->
                if (idx >= 2 && !pro) return@forEachIndexed
                GlassCard(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
                ) {
                    Text(ins.emoji + " " + ins.title, color = AppColors.textPrimary,
                        fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(ins.body, color = AppColors.textSecondary, fontSize = 12.sp, lineHeight = 18.sp)
                }
            }
            // Counts only the hidden insights. With 5 insights and no plan, 2 are shown and the
            // teaser reads "3 more insights". With 3 insights it reads "1 more insight".
            if (insights.size > 2 && !pro) {
                // Teaser for the hidden insights
                Text("👑 " + (insights.size - 2) + " more insight" +
                    (if (insights.size - 2 != 1) "s" else "") + " with " +
                        PlanAccess.getPlanSummary(AiFeature.WALK_PLUS, LocalJourneyMode.current.isFaith()),
                    color = AppColors.readable(AppColors.gold), fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.clickable { model.startPlanCheckout() }.padding(vertical = 4.dp))
            }
        }

        // What the phone noticed: on-device activity
        if (activityTotals.isNotEmpty()) {
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
            GlassCard(modifier = Modifier.fillMaxWidth()) {
                Text("What your phone noticed", color = AppColors.textPrimary,
                    fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Mirrors the 30-day cap applied to windowStart above.
                Text("Time spent moving, from your phone (last " +
                    (if (period.days > 30) 30 else period.days) + " days).",
                    color = AppColors.textMuted, fontSize = 11.sp)
                androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
                // Rows follow the enum's declaration order, not the size of the totals. Kinds
                // under a minute are skipped, so a card can render with a title and no rows.
                ActivityKind.entries.forEach { kind ->
                    val secs = activityTotals[kind] ?: 0
                    if (secs < 60) return@forEach
                    Row(Modifier.padding(vertical = 3.dp),
                        verticalAlignment = Alignment.Top) {
                        Text(kind.emoji + " " + kind.label, color = AppColors.textPrimary,
                            fontSize = 14.sp, modifier = Modifier.weight(1f))
                        Text(RecordParser.formatDuration(secs), color = AppColors.textMuted, fontSize = 13.sp)
                    }
                }
            }
        }

        // Personal bests
        val longest = bests.longest
        val fastest = bests.fastest
        // The card needs a longest or fastest walk. A most-steps best alone does not bring it up,
        // although it shows inside the card when the card is present.
        if (longest != null || fastest != null) {
            androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
            GlassCard(modifier = Modifier.fillMaxWidth()) {
                Text("Personal bests", color = AppColors.textPrimary,
                    fontSize = 16.sp, fontWeight = FontWeight.Bold)
                androidx.compose.foundation.layout.Spacer(Modifier.height(6.dp))
                longest?.let {
                    BestRow("📏 Longest walk",
                        DistanceFormatter.formatWithUnit(unit, it.getDistanceKm(), 2) + " · " +
                            RecordParser.formatDuration(it.activeSec),
                        it, onOpenWalk)
                }
                fastest?.let {
                    BestRow("⚡ Fastest walk (10+ min)",
                        RecordParser.formatPace(it.avgKmh, unit) + " " + RecordParser.unitSuffix(unit),
                        it, onOpenWalk)
                }
                bests.mostSteps?.let {
                    BestRow("👟 Most steps", String.format("%,d", it.steps), it, onOpenWalk)
                }
            }
        }

        androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
        // Recorded walks list
        Text("Recent walks", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        // Newest first, capped at 12 rows.
        val sorted = u.walkRecords.sortedByDescending { it.startMs }.take(12)
        if (sorted.isEmpty()) {
            Text(
                "No recorded walks yet. Tap Start a walk, or just start walking: AlvaLio can record it for you.",
                color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 19.sp)
        }
        // The faith flag comes from the user's walk plan and only changes the prayer wording and
        // icon.
        sorted.forEach { w -> WalkRow(w, unit, onOpenWalk, user.walkPlan.isFaith()) }

        // Clear data; stats live on this phone only
        if (u.walkRecords.isNotEmpty() || u.activityLog.isNotEmpty()) {
            androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
            TextButton(onClick = { confirmClear = true }) {
                Text("Clear walk history", color = AppColors.textSubtle, fontSize = 12.sp) }
            Text("Walks, routes and the activity log live only on this phone.",
                color = AppColors.textSubtle, fontSize = 11.sp)
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(100.dp))
    }
    // Deletion runs on the IO dispatcher in the composition-bound scope, and the dialog closes
    // without waiting. The screen shows the change only once new UiState arrives.
    if (confirmClear) {
        AlertDialog(
            onDismissRequest = { confirmClear = false },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch(Dispatchers.IO) {
                        WalkStore.clear(ctx)
                        DetectedActivityStore.clear(ctx)
                    }
                    confirmClear = false
                }) { Text("Clear") }
            },
            dismissButton = {
                TextButton(onClick = { confirmClear = false }) { Text("Keep them") }
            },
            title = { Text("Clear walk history?") },
            text = { Text("This removes recorded walks, routes and the activity log from this phone.") }
        )
    }
}

/**
 * One tappable walk row. The icon marks prayer walks first, otherwise outdoor versus indoor. Under
 * the date it shows the plan label, an automatic flag, the duration and a prayer count. The
 * trailing column shows distance and average pace.
 */
@Composable
fun WalkRow(walk: WalkRecord, unit: DistanceUnit, onOpen: (WalkRecord) -> Unit, faithMode: Boolean = true) {
    Row(
        Modifier.fillMaxWidth().padding(bottom = 8.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.bgSurface)
            .border(1.dp, AppColors.NeutralOverlay(0.08f), RoundedCornerShape(14.dp))
            .clickable { onOpen(walk) }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val prayers = walk.prayerCount
        // Any prayer count takes priority over the venue icon.
        val icon = if (prayers > 0) {
            if (faithMode) "🙏" else "💛"
        } else {
            if (walk.venue == LocationType.OUTDOOR) "🌳" else "🏠"
        }
        Text(icon, fontSize = 22.sp)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Fixed US English day and month names, in the device's time zone via
            // SimpleDateFormat's default.
            Text(SimpleDateFormat("EEE, MMM d · h:mm a", Locale.US).format(Date(walk.startMs)),
                color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // Empty with no prayers. Singular or plural is chosen on exactly 1, so 1 gives "place"
            // or "wish" and 3 gives "places" or "wishes".
            val extra = if (prayers <= 0) ""
            else if (faithMode) " · prayed for $prayers " + (if (prayers == 1) "place" else "places")
            else " · $prayers kind " + (if (prayers == 1) "wish" else "wishes")
            val mode = RecordParser.findPlan(walk.mode)
            val auto = if (walk.autoRecorded) " · automatic" else ""
            Text(mode.label + auto + " · " + RecordParser.formatDuration(walk.activeSec) + extra,
                color = AppColors.textMuted, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(DistanceFormatter.formatWithUnit(unit, walk.getDistanceKm(), 2),
                color = AppColors.greenText, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            Text(RecordParser.formatPace(walk.avgKmh, unit) + " " + RecordParser.unitSuffix(unit),
                color = AppColors.textSubtle, fontSize = 11.sp)
        }
    }
}

// ---------- Single recorded walk: map + stats + check + full summary ----------

@Composable
fun WalkCheckCard(walk: WalkRecord, unit: DistanceUnit) {
    // Rebuilt only when the walk value changes. Each rule appends at most one item from this
    // walk's own numbers, and the result is sorted by level and capped.
    val checks = remember(walk) {
        val items = ArrayList<CheckItem>()
        val total = walk.activeSec
        // Walks under 120 active seconds get a single info item, and no other rule runs.
        if (total < 120) {
            listOf(CheckItem(CheckLevel.INFO, "\u2139\ufe0f", "Too short to judge",
                "Walks under two minutes aren't scored."))
        } else {
            // A null warm-up flag means the walk had no warm-up phase to judge, so no item is
            // added. The same holds for on-target and cool-down below.
            walk.warmUpDone?.let { done ->
                items.add(if (done)
                    CheckItem(CheckLevel.GOOD, "🔥", "Warm-up done",
                        "You eased in before picking up the pace, which is kinder to your joints and heart.")
                else
                    CheckItem(CheckLevel.WARN, "🔥", "Warm-up cut short",
                        "Start the first 3 to 5 minutes at an easy pace. Cold muscles and a fast start are where most walking niggles begin."))
            }
            // Moderate and power time combined, truncated to whole minutes. 420 s moderate plus
            // 200 s power gives 10, which is GOOD. 230 s gives 3, which is INFO.
            val moderateMin = (walk.moderateSec() + walk.powerSec()) / 60
            // The pace verdict needs at least five minutes of movement. Below that, no pace item
            // appears.
            if (walk.movingSec() >= 300) {
                items.add(
                    if (moderateMin >= 10)
                        CheckItem(CheckLevel.GOOD, "⚡", "$moderateMin min at a moderate pace or faster",
                            if (walk.powerSec() >= 60)
                                "That is ${walk.activeMinutes()} of the 150 active minutes a week that health guidelines recommend: power-pace and running minutes count double."
                            else "That counts toward the 150 active minutes a week that health guidelines recommend.")
                    else if (moderateMin >= 3)
                        CheckItem(CheckLevel.INFO, "⚡", "$moderateMin min at a moderate pace",
                            "A good start. Next time try to keep that pace for ten minutes in a row: that is what builds fitness.")
                    else
                        CheckItem(CheckLevel.WARN, "🐢", "Mostly easy pace",
                            "Easy walking is good for recovery. To count toward your weekly active minutes, add a brisk stretch (you should be able to talk, not sing).")
                )
            }
            // 80% or more is GOOD, 50 to 79 is INFO, and anything lower is WARN.
            walk.onTargetPct?.let { pct ->
                items.add(
                    if (pct >= 80)
                        CheckItem(CheckLevel.GOOD, "🎯", "$pct% on target",
                            "You held the pace this plan asked for.")
                    else if (pct >= 50)
                        CheckItem(CheckLevel.INFO, "🎯", "$pct% on target",
                            "You hit the plan's pace about half the time. A steadier effort during the main part will lift this.")
                    else
                        CheckItem(CheckLevel.WARN, "🎯", "$pct% on target",
                            "The pace fell well short of the plan. That is fine on a tired day; try an easier plan next time.")
                )
            }
            walk.coolDownDone?.let { done ->
                items.add(if (done)
                    CheckItem(CheckLevel.GOOD, "🧊", "Cool-down done",
                        "Slowing down gradually lets your heart rate settle.")
                else
                    CheckItem(CheckLevel.WARN, "🧊", "No cool-down",
                        "Finish with 3 to 5 minutes at an easy pace before you stop."))
            }
            // An outdoor walk without a route means distance came from steps. Indoor walks never
            // get this warning.
            if (walk.venue == LocationType.OUTDOOR && !walk.hasRoute) {
                items.add(CheckItem(CheckLevel.WARN, "📍", "No route",
                    "Distance is estimated from your steps. Allow location for a measured distance and a map."))
            }
            if (total > 0) {
                val stopped = walk.stillSec
                // Integer percentage of active time spent still. 300 s still in a 1200 s walk
                // gives 25%, which reaches the 20% threshold and adds the item.
                val stoppedPct = stopped * 100 / total
                if (stoppedPct >= 20) {
                    items.add(CheckItem(CheckLevel.INFO, "\u23f8\ufe0f", "Stopped for " + RecordParser.formatDuration(stopped),
                        "That is $stoppedPct% of the walk (traffic lights, phone calls, or stops to look around)."))
                }
            }
            if (walk.runSec >= 60) {
                items.add(CheckItem(CheckLevel.INFO, "🏃", "You ran for " + RecordParser.formatDuration(walk.runSec),
                    "Running is vigorous activity, which health guidelines count double."))
            }
            if (walk.vehicleSec >= 60) {
                items.add(CheckItem(CheckLevel.INFO, "🚗", RecordParser.formatDuration(walk.vehicleSec) + " in a vehicle",
                    "The phone noticed it and left that time and distance out of your walk."))
            }
            // Sorts by CheckLevel ordinal. The sort is stable, so items of the same level keep the
            // order they were added in, and only the first six are kept.
            items.sortedBy { it.level }.take(6)
        }
    }
    GlassCard(modifier = Modifier.fillMaxWidth()) {
        Text("Walk check", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text("Worked out on your phone from this walk's numbers.", color = AppColors.textMuted, fontSize = 11.sp)
        checks.forEach { item ->
            Spacer(Modifier.height(12.dp))
            Row {
                Text(item.emoji, modifier = Modifier.width(30.dp), fontSize = 20.sp)
                Column(Modifier.weight(1f)) {
                    // Exhaustive over the three levels, so adding a level forces a colour choice
                    // here.
                    val levelColor = when (item.level) {
                        CheckLevel.GOOD -> Color(0xFF22C55E)
                        CheckLevel.INFO -> Color(0xFF38BDF8)
                        CheckLevel.WARN -> Color(0xFFF59E0B)
                    }
                    Text(item.title, color = AppColors.readable(levelColor), fontSize = 14.sp,
                        fontWeight = FontWeight.Bold)
                    Text(item.body, color = AppColors.textSecondary, fontSize = 12.sp, lineHeight = 18.sp)
                }
            }
        }
    }
}

/**
 * Detail view for one walk, found by id in the current UiState. Route, prayer stops and heart rate
 * load asynchronously after first composition. It shows a prayer-walk question for automatic
 * walks, pace breakdown, the rule-based check, the coach note flow and delete.
 */
@Composable
fun WalkSummaryScreen(model: AppViewModel, u: UiState, walkId: String, onBack: () -> Unit) {
    val ctx = LocalContext.current
    val unit = u.user.distanceUnit
    // Null when the walk was deleted or never stored. The screen then shows only the header and a
    // message.
    val walk = u.walkRecords.firstOrNull { it.id == walkId }
    // Starts empty and reloads when walkId changes, so the map stays hidden until the route
    // arrives.
    val route by produceState(emptyList<RoutePoint>(), walkId) { value = WalkStore.loadRoute(ctx, walkId) }
    val prayerStops by produceState(emptyList<PrayerStop>(), walkId) { value = PrayerStopStore.load(ctx, walkId) }
    val analyzingWalkId by model.analyzingWalkId.collectAsState()
    val coachError by model.coachError.collectAsState()
    var confirmDelete by remember { mutableStateOf(false) }
    // Loads prayer marks once each time the screen enters composition. The marks flow below then
    // drives both the chip and the question.
    LaunchedEffect(Unit) { PrayerWalkMarks.load(ctx) }
    val prayerMarks by PrayerWalkMarks.marks.collectAsState()

    Column(
        Modifier.fillMaxSize().background(AppColors.bgDark)
            .verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(44.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("‹", color = AppColors.textMuted, fontSize = 28.sp,
                modifier = Modifier.clickable(onClick = onBack).padding(end = 10.dp))
            Text("Walk summary", color = AppColors.textPrimary, fontSize = 22.sp,
                fontWeight = FontWeight.ExtraBold)
        }
        Spacer(Modifier.height(14.dp))
        if (walk == null) {
            Text("This walk isn't on this phone any more.", color = AppColors.textMuted, fontSize = 14.sp)
        } else {
            val user = u.user
            val mode = RecordParser.findPlan(walk.mode)
            Text(SimpleDateFormat("EEE, MMM d · h:mm a", Locale.US).format(Date(walk.startMs)),
                color = AppColors.textSecondary, fontSize = 13.sp)
            Row(
                Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Chip(mode.emoji + " " + mode.label, AppColors.brand)
                Chip(if (walk.venue == LocationType.OUTDOOR) "🌳 Outdoor" else "🏠 Indoor", AppColors.deepTeal)
                if (walk.autoRecorded) {
                    Chip("📱 Recorded automatically", Color(0xFF38BDF8))
                }
                // Only an explicit true mark shows the chip. A false mark from "Not this time"
                // does not.
                if (prayerMarks[walk.id] == true) {
                    Chip("🙏 Prayer walk", AppColors.gold)
                }
            }
            Spacer(Modifier.height(12.dp))
            // Ask once about automatically recorded walks in faith mode
            if (walk.autoRecorded && user.walkPlan.isFaith() && !prayerMarks.containsKey(walk.id)) {
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
                        .background(AppColors.bgSurface)
                        .border(1.dp, AppColors.NeutralOverlay(0.08f), RoundedCornerShape(14.dp))
                        .padding(14.dp)
                ) {
                    Text("Was this a prayer walk?", color = AppColors.textPrimary, fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold)
                    Text("If you prayed as you walked, it counts as today's prayer.",
                        color = AppColors.textMuted, fontSize = 12.sp)
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text("Yes, I prayed",
                            modifier = Modifier.clip(RoundedCornerShape(18.dp))
                                .background(AppColors.textPrimary.copy(alpha = 0.92f))
                                .clickable { model.markPrayerWalk(walk, u) }
                                .padding(horizontal = 14.dp, vertical = 8.dp),
                            color = Color(0xFF14141A), fontSize = 13.sp, fontWeight = FontWeight.Medium)
                        // Stores false rather than leaving the walk unmarked, which hides the
                        // question without marking a prayer walk.
                        Text("Not this time",
                            modifier = Modifier.clip(RoundedCornerShape(18.dp))
                                .border(1.dp, AppColors.NeutralOverlay(0.2f), RoundedCornerShape(18.dp))
                                .clickable { PrayerWalkMarks.setMark(walk.id, false) }
                                .padding(horizontal = 14.dp, vertical = 8.dp),
                            color = AppColors.textPrimary, fontSize = 13.sp)
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
            // A polyline needs at least two points. A route flag with a shorter loaded route shows
            // no map.
            if (walk.hasRoute && route.size >= 2) {
                // Markers are rebuilt only when the prayer stops list changes.
                val markers = remember(prayerStops) {
                    prayerStops.map { stop ->
                        MapMarker(stop.lat, stop.lng, stop.place.name, PrayerLabels.describe(stop.place, stop.kind))
                    }
                }
                WalkMap(route, Modifier.fillMaxWidth().height(260.dp), markers = markers)
                Spacer(Modifier.height(6.dp))
                BandLegend()
                Spacer(Modifier.height(12.dp))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                WalkTile("time", RecordParser.formatDuration(walk.activeSec), "", Modifier.weight(1f))
                WalkTile("distance", DistanceFormatter.formatNumber(unit, walk.getDistanceKm(), 2),
                    unit.shortLabel, Modifier.weight(1f))
                WalkTile("avg pace", RecordParser.formatPace(walk.avgKmh, unit), RecordParser.unitSuffix(unit),
                    Modifier.weight(1f))
            }
            Spacer(Modifier.height(10.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                WalkTile("steps", String.format("%,d", walk.steps), "", Modifier.weight(1f))
                WalkTile("calories", walk.kcal.toString(), "kcal", Modifier.weight(1f))
                WalkTile("active minutes", walk.activeMinutes().toString(), "min", Modifier.weight(1f))
            }
            Spacer(Modifier.height(6.dp))
            // The estimate sentence is added for indoor walks and for walks without a route. The
            // calorie sentence always follows.
            Text(
                (if (walk.venue != LocationType.INDOOR && walk.hasRoute) "" else "Distance estimated from steps and stride. ") +
                    "Calories are the total for the walk, including what your body burns at rest.",
                color = AppColors.textSubtle, fontSize = 11.sp, lineHeight = 15.sp)
            if (prayerStops.isNotEmpty()) {
                Spacer(Modifier.height(16.dp))
                PrayerWalkSummaryCard(prayerStops, user.walkPlan.isFaith())
            }
            // No source means the query never runs and heartRate stays null, so the card is
            // hidden.
            val hasHeartSource = heartRateSource(u) != null
            // Keyed on walkId and source availability. A source that appears later triggers a
            // fresh lookup.
            val heartRate by produceState<Pair<Int, Int>?>(null, walkId, hasHeartSource) {
                if (hasHeartSource) value = heartRateDuring(ctx, walk)
            }
            heartRate?.let { (avgBpm, maxBpm) ->
                Spacer(Modifier.height(10.dp))
                GlassCard(Modifier.fillMaxWidth(), Color(0xFFF43F5E).copy(alpha = 0.08f)) {
                    Text("💓 Heart rate during the walk", color = AppColors.textPrimary, fontSize = 14.sp,
                        fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(4.dp))
                    Text("Average $avgBpm bpm · highest $maxBpm bpm, from your ring or watch.",
                        color = AppColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                }
            }
            Spacer(Modifier.height(16.dp))
            GlassCard(modifier = Modifier.fillMaxWidth()) {
                Text("Time at each pace", color = AppColors.textPrimary, fontSize = 16.sp,
                    fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(10.dp))
                BandBar(walk.bandSec, walk.stillSec)
                Spacer(Modifier.height(10.dp))
                // Active seconds floored at 1 so the percentages never divide by zero.
                val total = walk.activeSec.coerceAtLeast(1)
                // bandSec is read by PaceBand ordinal, and missing entries count as 0. Bands with
                // no time get no row.
                PaceBand.entries.forEachIndexed { i, band ->
                    val seconds = walk.bandSec.getOrElse(i) { 0 }
                    if (seconds > 0) {
                        Row(Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Colour dot
                            Box(Modifier.size(10.dp).clip(CircleShape).background(paceColor(i)))
                            Text("  " + band.emoji + " " + band.label, modifier = Modifier.weight(1f),
                                color = AppColors.textPrimary, fontSize = 13.sp)
                            // Under 30 seconds reads "under 1 min" instead of a formatted
                            // duration.
                            val duration = if (seconds >= 30) RecordParser.formatDuration(seconds) else "under 1 min"
                            // Integer percentage of active time. 450 s of 1800 gives 25%.
                            Text(duration + " · " + seconds * 100 / total + "%",
                                color = AppColors.textMuted, fontSize = 12.sp)
                        }
                    }
                }
                val standing = walk.stillSec
                if (standing > 0) {
                    Row(Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.size(10.dp).clip(CircleShape).background(standingColor()))
                        Text("  Standing", modifier = Modifier.weight(1f),
                            color = AppColors.textPrimary, fontSize = 13.sp)
                        val duration = if (standing >= 30) RecordParser.formatDuration(standing) else "under 1 min"
                        // Standing uses the same activeSec denominator as the pace bands.
                        Text(duration + " · " + standing * 100 / total + "%",
                            color = AppColors.textMuted, fontSize = 12.sp)
                    }
                }
                Spacer(Modifier.height(4.dp))
                Text(
                    "Moderate and Brisk minutes count once, and Power minutes (running included) count twice, toward the 150 active minutes a week that health guidelines recommend.",
                    color = AppColors.textSubtle, fontSize = 11.sp, lineHeight = 16.sp)
            }
            Spacer(Modifier.height(16.dp))
            WalkCheckCard(walk, unit)
            // Hidden when AI is off, unless a note already exists, so earlier notes stay readable.
            if (u.aiEnabled || !walk.coachNote.isNullOrBlank()) {
                Spacer(Modifier.height(16.dp))
                GlassCard(Modifier.fillMaxWidth(), AppColors.brand.copy(alpha = 0.08f)) {
                    val unlocked = PlanAccess.isAccessibleNow(user, AiFeature.WALK_AI_CHECK)
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("Walk check", modifier = Modifier.weight(1f), color = AppColors.textPrimary,
                            fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        if (!unlocked) {
                            Text("🔒 " + PlanAccess.getPlanSummary(AiFeature.WALK_AI_CHECK, user.walkPlan.isFaith()) + " plan",
                                color = AppColors.textMuted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        }
                    }
                    Spacer(Modifier.height(6.dp))
                    val note = walk.coachNote
                    // Three states in priority order: an existing note, a request in flight for
                    // this walk, or the request button.
                    if (!note.isNullOrBlank()) {
                        Column {
                            Text(note, color = AppColors.textPrimary, fontSize = 14.sp, lineHeight = 21.sp)
                            AiReportLink(model, note)
                        }
                    } else if (analyzingWalkId == walk.id) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                            Text("  The coach is reading your walk…", color = AppColors.textMuted, fontSize = 13.sp)
                        }
                    } else {
                        Text(
                            "A short written note from the coach on how this walk went and what to try next. Only the numbers above are sent: no name, no place, no map.",
                            color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 18.sp)
                        Spacer(Modifier.height(10.dp))
                        // Visible without the plan but disabled, with the lock label in the header
                        // explaining why.
                        Button(
                            onClick = { model.requestWalkCheck(walk) },
                            enabled = unlocked,
                            shape = RoundedCornerShape(14.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppColors.buttonColor(),
                                contentColor = AppColors.premiumTextDark
                            )
                        ) { Text("Ask the coach") }
                        // coachError is a model-wide flow, so any non-blank error shows here while
                        // the button is visible.
                        val error = coachError
                        if (!error.isNullOrBlank()) {
                            Text(error, modifier = Modifier.padding(top = 6.dp),
                                color = Color(0xFFF87171), fontSize = 12.sp)
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            TextButton(onClick = { confirmDelete = true }) { Text("Delete this walk") }
            Spacer(Modifier.height(100.dp))
        }
    }
    // Deletes through the model, closes the dialog, then leaves the screen. Staying would show the
    // "isn't on this phone" message.
    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = {
                TextButton(onClick = {
                    model.deleteWalk(walkId)
                    confirmDelete = false
                    onBack()
                }) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text("Cancel") }
            },
            title = { Text("Delete this walk?") },
            text = { Text("It will be removed from this phone.") }
        )
    }
}

/**
 * A tappable personal-best row with a label, the walk's month and day (no year), and the value.
 * The remembered handler keeps the same click lambda across recompositions until onOpen or the
 * walk changes.
 */
@Composable
private fun BestRow(label: String, value: String, walk: WalkRecord, onOpen: (WalkRecord) -> Unit) {
    val handler: () -> Unit = remember(onOpen, walk) { { onOpen(walk) } }
    Row(
        Modifier.fillMaxWidth().clickable(onClick = handler).padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label,
                color = AppColors.textPrimary, fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold)
            Text(SimpleDateFormat("MMM d", Locale.US).format(Date(walk.startMs)),
                color = AppColors.textSubtle, fontSize = 11.sp)
        }
        Text(value, color = AppColors.greenText, fontSize = 14.sp,
            fontWeight = FontWeight.Bold)
    }
}
