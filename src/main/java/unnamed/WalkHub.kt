/*
 * Builds Compose screens from a UiState snapshot: a settings card for automatic activity tracking,
 * a scrollable fourteen-day strip with the chosen day's details, and a link card to walk
 * statistics. Each composable reads only the state it is passed. The tracking card writes changes
 * back through AppViewModel setters and re-reads runtime permissions through a shared refresh
 * counter. Permission prompts follow a fixed order: physical activity on its own, then precise
 * location, then background location, with a rationale dialog before the location prompts.
 * parseDateMillis turns yyyy-MM-dd keys into local-midnight times, which the day strip uses for
 * its headings and its episode window.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.Sensors
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.Lifecycle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.alvalio.app.data.AppViewModel
import java.util.TimeZone

/**
 * Shows whether automatic tracking is on and working, offers the matching permission prompts, and
 * holds three switches whose changes go straight to the model. The status line and the prompts
 * come from s.autoPrefs plus permission checks that re-run each time refresh changes.
 */
@Composable
fun AutoTrackCard(model: AppViewModel, s: UiState) {
    val ctx = LocalContext.current
    // Recompute the permission checks whenever the screen resumes.
    var refresh by remember { mutableIntStateOf(0) }
    // Permissions can change in system settings while the app is paused. Each resume bumps the
    // counter, which forces every remember(refresh) check below to run again.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { refresh++ }
    // Below Android 10, activity recognition is not a runtime permission, so the check counts as
    // granted there.
    val hasActivity = remember(refresh) {
        android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACTIVITY_RECOGNITION) ==
            PackageManager.PERMISSION_GRANTED
    }
    // Precise location; without it automatic walks record steps only.
    val hasFine = remember(refresh) {
        ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }
    // Counts as granted when precise location is granted and, from Android 10 on, background
    // location is granted too. Below Android 10 it reduces to the precise-location check.
    val bgLoc = remember(refresh) {
        ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED &&
            (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_BACKGROUND_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
    }
    // Has no key, so availability is checked once each time the card enters composition and not on
    // resume. Any exception during the check is treated as unavailable.
    val gmsOk = remember {
        runCatching {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(ctx) == ConnectionResult.SUCCESS
        }.getOrDefault(false)
    }
    // Explains why the location permissions are being asked, before the OS dialog.
    var showLocRationale by remember { mutableStateOf(false) }

    // Both single-permission launchers ignore the granted flag and only bump refresh, so the UI
    // re-reads the actual permission state.
    val actLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { refresh++ }
    val bgLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { refresh++ }
    // Asks for precise and coarse location in one request; the callback gets a map from each
    // requested permission to its result.
    val fineLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted ->
        // Chain to the background prompt once precise location is granted.
        if (granted[Manifest.permission.ACCESS_FINE_LOCATION] == true &&
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_BACKGROUND_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // From Android 10 on, background location is asked for in its own prompt after
            // foreground location, so it is chained from this result.
            bgLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
        refresh++
    }
    // Only the last entry of the activity log feeds the Last noticed line.
    val latest = s.activityLog.lastOrNull()

    GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            HarmonyIconBadge(Icons.Outlined.Sensors, brush = AppColors.skyBlue, size = 36.dp)
            Spacer(Modifier.width(10.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "Always listening",
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // Takes the first reason that matches, in this order: switched off, then missing
                // activity permission, then missing Play services. A phone lacking both the
                // permission and Play services shows only the permission message until the
                // permission is granted.
                Text(
                    when {
                        !s.autoPrefs.enabled ->
                            "Off. Turn it on to have walks, runs and drives noticed for you."
                        !hasActivity ->
                            "Allow Physical activity so the phone can notice when you move."
                        !gmsOk -> "Needs Google Play services, which this phone doesn't have."
                        else ->
                            "Your phone notices walking, running, cycling and driving, even with the app closed."
                    },
                    color = AppColors.textMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            }
        }
        // The Allow now button appears only while tracking is on, so a switched-off card never
        // prompts.
        if (!hasActivity && s.autoPrefs.enabled) {
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = {
                    actLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
                },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.accentFill(AppColors.accent)),
            ) { Text("Allow now") }
        }
        if (latest != null && s.autoPrefs.enabled) {
            val now = System.currentTimeMillis()
            // An open episode counts as ending now, so its age is zero and it shows as (now).
            val endRef = if (latest.isOpen) now else latest.endMs
            // Whole minutes since the episode ended, truncated. For example, 150,000 ms gives 2
            // and shows (2 min ago); 7,500,000 ms gives 125 and shows (2 h ago), because the hours
            // are truncated too.
            val agoMin = ((now - endRef) / 60_000L).toInt()
            Spacer(Modifier.height(8.dp))
            val kind = latest.kind
            val label = kind.label
            val cat = kind.category
            val whenTxt = if (latest.isOpen) " (now)"
                else if (agoMin < 1) " (just now)"
                else if (agoMin < 60) " (${agoMin} min ago)"
                else " (${agoMin / 60} h ago)"
            // Category and label both come from the episode's kind and are printed side by side,
            // separated by a space.
            Text("Last noticed: $cat $label$whenTxt",
                color = AppColors.textSecondary, fontSize = 12.sp)
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 10.dp),
            color = AppColors.accentMuted.copy(alpha = 0.16f),
        )
        // Master switch. The other two rows only show their stored preferences as off and disabled
        // while it is off; their values are not changed.
        ToggleRow(
            "Notice walking, running and driving",
            "Works on your phone. Never uses your location.",
            checked = s.autoPrefs.enabled,
        ) { model.setAutoTrackEnabled(it) }
        // checked is ANDed with enabled, so the switch shows off while the master switch is off,
        // without changing the stored autoRecord value.
        ToggleRow(
            "Start recording by itself",
            "When you start walking or running. A small notification shows while " +
                "it records, and a walk is only kept if it was a real one.",
            checked = s.autoPrefs.autoRecord && s.autoPrefs.enabled,
            enabled = s.autoPrefs.enabled,
        ) { model.setAutoRecord(it) }
        // Shows off under the same rule as the row above, and is also disabled while auto-record
        // is on.
        ToggleRow(
            "Offer a map walk",
            "If it isn't recording by itself, a notification asks \"Track with map?\" (at most 3 a day).",
            checked = s.autoPrefs.offerMap && s.autoPrefs.enabled,
            // Greyed out, never removed, while auto-record is on.
            enabled = s.autoPrefs.enabled && !s.autoPrefs.autoRecord,
        ) { model.setOfferMap(it) }

        // The location section only concerns auto-recorded walks, so it is hidden unless both
        // switches are on.
        if (s.autoPrefs.enabled && s.autoPrefs.autoRecord) {
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 10.dp),
                color = AppColors.accentMuted.copy(alpha = 0.16f),
            )
            if (bgLoc) {
                Text(
                    "✓ The map and exact distance are recorded on automatic walks.",
                    color = AppColors.greenText,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            } else {
                Text(
                    "Automatic walks currently use your steps only. To also draw the map " +
                        "and measure exact distance, allow location all the time.",
                    color = AppColors.textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
                Spacer(Modifier.height(8.dp))
                // Opens the rationale dialog rather than the system prompt. The request itself is
                // launched from the dialog's Continue button.
                OutlinedButton(
                    onClick = { showLocRationale = true },
                    shape = RoundedCornerShape(12.dp),
                    border = androidx.compose.foundation.BorderStroke(
                        1.dp,
                        AppColors.accentMuted.copy(alpha = 0.4f),
                    ),
                ) { Text("Allow all the time") }
            }
        }
    }

    // Rationale dialog, shown right before the location permission request.
    if (showLocRationale) {
        AlertDialog(
            onDismissRequest = { showLocRationale = false },
            confirmButton = {
                TextButton(onClick = {
                    showLocRationale = false
                    if (hasFine) {
                        // With precise location already granted, only the background prompt is
                        // needed. Below Android 10, bgLoc equals hasFine, so the button that opens
                        // this dialog is hidden whenever this branch would be reached.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                            bgLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    } else {
                        // Without precise location, the foreground request goes first.
                        // fineLauncher's callback then chains the background prompt if precise
                        // location is granted.
                        fineLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            )
                        )
                    }
                }) { Text("Continue") }
            },
            dismissButton = {
                TextButton(onClick = { showLocRationale = false }) { Text("Not now") }
            },
            title = { Text("Where you walk") },
            text = {
                Text(
                    "AlvaLio collects your location to draw the map and measure the " +
                        "distance of a walk or run it records for you, even when the app " +
                        "is closed or not in use.\n\n" +
                        "This only happens while a walk or run is being recorded, and a " +
                        "notification shows while it does. The route is stored on this " +
                        "phone and is not uploaded. You can turn this off at any time " +
                        "here or in your phone's settings.\n\n" +
                        if (hasFine)
                            "On the next screen, choose \"Allow all the time\"."
                        else "Next, Android asks for location, then for \"Allow all the time\".",
                    color = AppColors.textSecondary,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )
            },
            containerColor = AppColors.solidSurface,
        )
    }
}

/**
 * One settings row: title and explanation on the left, a Switch on the right. When disabled, the
 * title dims to textSubtle and the switch ignores taps. The caller decides what checked shows.
 */
@Composable
private fun ToggleRow(
    title: String,
    sub: String,
    checked: Boolean,
    enabled: Boolean = true,
    onChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text the leftover width, so long explanations wrap instead of
        // pushing the Switch off the row.
        Column(modifier = Modifier.weight(1f).padding(end = 10.dp)) {
            Text(
                title,
                color = if (enabled) AppColors.textPrimary else AppColors.textSubtle,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(sub, color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 15.sp)
        }
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}

/**
 * Shows a row of fourteen day chips, each with a step-goal ring and a walk marker. Below the row
 * is a card for the selected day with its step count, its walks and the activity episodes that
 * overlap it. Tapping a chip only changes the local selection; tapping a walk row is passed to
 * onSelectWalk.
 */
@Composable
fun WalkDateStrip(s: UiState, onSelectWalk: (WalkRecord) -> Unit) {
    val today = StreakRewards.todayKey()
    // Keyed on today, so the fourteen day keys are rebuilt once the day key changes.
    val dates = remember(today) { DateMath.lastNDays(14, today) }
    // Also keyed on today, so a selection made on an earlier day resets to the new today.
    var sel by remember(today) { mutableStateOf(today) }
    val scroll = rememberScrollState()
    // Keep the strip scrolled to its start.
    LaunchedEffect(Unit) { scroll.scrollTo(0) }
    // Clamped to at least 1, so the ring fraction and the percentage below never divide by zero
    // when the goal is 0 or negative.
    val goal = s.user.stepGoal.coerceAtLeast(1)

    // The 48dp columns need 14×48 = 672 dp, so they live in a horizontally
    // scrollable row.
    Column(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
        // Month the selected day falls in — context the chips alone don't give.
        val monthTitle = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.US)
            .format(java.util.Date(parseDateMillis(sel)))
        Text(
            text = monthTitle,
            color = AppColors.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .horizontalScroll(scroll)
                .padding(horizontal = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Today's chip uses the live todaySteps. Other days use stepHistory, and days missing
            // from it count as 0.
            dates.forEach { d ->
                val steps = if (d == today) s.todaySteps else (s.stepHistory[d] ?: 0)
                // Fraction of the goal, clamped to 0..1. For example, 6,000 steps against an 8,000
                // goal gives 0.75, while 12,000 steps still gives 1.
                val pct = (steps.toFloat() / goal.toFloat()).coerceIn(0f, 1f)
                val active = d == sel
                // A day has a walk when any record's date, formatted in the device time zone,
                // equals the chip's key.
                val hasWalk = s.walkRecords.any { WalkReports.formatWalkDate(it, TimeZone.getDefault()) == d }
                Column(
                    modifier = Modifier
                        .width(48.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(if (active) AppColors.accentDark.copy(alpha = 0.22f) else Color.Transparent)
                        .clickable { sel = d }
                        .padding(vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = WalkReports.dayOfWeekName(d).take(3),
                        color = if (active) AppColors.textPrimary else AppColors.textMuted,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Day-of-month with a step-progress ring underneath.
                    Box(modifier = Modifier.size(34.dp), contentAlignment = Alignment.Center) {
                        val trackColor = AppColors.accentMuted.copy(alpha = 0.18f)
                        Canvas(modifier = Modifier.fillMaxSize()) {
                            // Stroke width converted to pixels for the current density; both arcs
                            // share it.
                            val sw = 2.5.dp.toPx()
                            // Both arcs start at -90°, the top of the circle, and span at most
                            // 300°, which leaves a gap. The track is drawn first so the progress
                            // arc paints over it; at 0.75 the progress arc covers 225°.
                            drawArc(trackColor, -90f, 300f, false,
                                style = Stroke(width = sw, cap = StrokeCap.Round))
                            drawArc(EmeraldMid, -90f, 300f * pct, false,
                                style = Stroke(width = sw, cap = StrokeCap.Round))
                        }
                        // The last two characters of the key are the day of the month with its
                        // leading zero removed, so a key ending in 07 shows 7.
                        Text(d.takeLast(2).trimStart('0'),
                            color = AppColors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                    Spacer(Modifier.height(3.dp))
                    // Tick on days that actually have a walk.
                    Box(modifier = Modifier.size(5.dp).clip(CircleShape)
                        .background(if (hasWalk) AppColors.skyBlue else Color.Transparent))
                }
            }
        }
        // Same step lookup as the chips, applied to the selected day.
        val steps = if (sel == today) s.todaySteps else (s.stepHistory[sel] ?: 0)
        val dayWalks = s.walkRecords
            .filter { WalkReports.formatWalkDate(it, TimeZone.getDefault()) == sel }
            .sortedBy { it.startMs }
        // What the phone noticed that day: episodes of at least two minutes that
        // overlap the selected day.
        val now = System.currentTimeMillis()
        // The window for the selected day starts at its local midnight and runs for 86,400,000 ms,
        // which is 24 hours.
        val from = parseDateMillis(sel)
        val until = from + 86_400_000L
        val dayEpisodes = s.activityLog
            .filter {
                // Keeps episodes that overlap the window and have lasted at least 120 seconds; an
                // open episode is treated as ending now. An episode from 23:30 to 00:10 overlaps
                // two days, so it is listed under each.
                it.startMs < until && (if (it.isOpen) now else it.endMs) > from &&
                    it.elapsedSeconds(now) >= 120
            }
            .sortedBy { it.startMs }
        GlassCard(modifier = Modifier.padding(horizontal = 20.dp).padding(top = 8.dp).fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    if (sel == today) "Today" else java.text.SimpleDateFormat(
                        "EEEE, MMM d", java.util.Locale.US,
                    ).format(java.util.Date(parseDateMillis(sel))),
                    color = AppColors.textPrimary, fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f),
                )
                // %,d groups thousands using the default locale's separator, so 12345 shows as
                // 12,345 steps where that separator is a comma.
                Text(String.format("%,d steps", steps),
                    color = AppColors.greenText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            }
            // Integer percentage, rounded down: 6,000 steps of an 8,000 goal shows 75%.
            Text(
                if (steps >= goal) "Goal reached ✓"
                else "${steps * 100 / goal}% of your ${String.format("%,d", goal)} goal",
                color = AppColors.textMuted, fontSize = 12.sp,
            )
            if (dayWalks.isNotEmpty()) {
                Spacer(Modifier.height(10.dp))
                Text("Walks", color = AppColors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(6.dp))
                dayWalks.forEach { w ->
                    WalkRow(w, s.user.distanceUnit, onSelectWalk, s.user.displayPrefs.rowStyle())
                }
            }
            if (dayEpisodes.isNotEmpty()) {
                Spacer(Modifier.height(6.dp))
                Text(
                    "What your phone noticed",
                    color = AppColors.textSecondary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(Modifier.height(4.dp))
                dayEpisodes.forEach { ep ->
                    val fmt = java.text.SimpleDateFormat("h:mm a", java.util.Locale.US)
                    // Start time in the device time zone on a 12-hour clock.
                    val started = fmt.format(java.util.Date(ep.startMs))
                    Row(
                        modifier = Modifier.padding(vertical = 3.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        val kind = ep.kind
                        val label = kind.label
                        val cat = kind.category
                        Text(
                            "$cat $label",
                            color = AppColors.textPrimary,
                            fontSize = 13.sp,
                            modifier = Modifier.weight(1f),
                        )
                        // Open episodes show now in place of a duration.
                        val dur = if (ep.isOpen) "now" else formatDuration(ep.elapsedSeconds(now))
                        // A step count is appended only when the kind allows steps and the count
                        // is positive.
                        val st = kind.showSteps
                        val steps = ep.stepCount()
                        Text(
                            "$started · $dur${
                                if (st && steps > 0)
                                    String.format(" · %,d steps", steps)
                                else ""
                            }",
                            color = AppColors.textMuted,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            // The empty-day message appears only on past days. On today the card shows just the
            // step lines when nothing else was recorded.
            if (dayWalks.isEmpty() && dayEpisodes.isEmpty() && sel != today) {
                Spacer(Modifier.height(6.dp))
                Text("Nothing was recorded on this day apart from your steps.",
                    color = AppColors.textSubtle, fontSize = 12.sp)
            }
        }
    }
}

/** Epoch ms for a yyyy-MM-dd key, or 0 if it can't be parsed. */
fun parseDateMillis(key: String): Long = runCatching {
    // Parses in the default time zone, so the result is local midnight of that day. A null result
    // and a thrown exception both fall back to 0.
    java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(key)?.time
}.getOrNull() ?: 0L

// Card that opens the walk statistics screen.
@Composable
fun WalkStatsLinkCard(s: UiState, onClick: () -> Unit) {
    // Recomputed only when the walk list changes.
    val activeMin = remember(s.walkRecords) { WalkReports.weeklyActiveMinutes(StreakRewards.todayKey(), s.walkRecords) }
    // The whole card is clickable, so a tap anywhere on it calls onClick.
    GlassCard(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            HarmonyIconBadge(Icons.Outlined.BarChart, brush = AppColors.goldLight, size = 38.dp)
            Spacer(Modifier.width(14.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Statistics & insights", color = AppColors.textPrimary,
                    fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                // The 150 is fixed text; only the minutes in front of it come from the walk
                // records.
                Text("$activeMin of 150 active minutes this week · pace, bests, trends",
                    color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 16.sp)
            }
            Text("›", color = AppColors.goldText, fontSize = 20.sp)
        }
    }
}
