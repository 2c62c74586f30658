/*
 * Runs a blood pressure screen that loads saved readings once, then rebuilds its derived data from
 * shared flows whenever they change. Raw readings become a sorted list of sittings, and that list
 * feeds the 7- and 30-day averages, one advice card, and a medicine-versus-readings comparison.
 * The advice card sits above four tabs chosen by an index that survives recreation. Log, Reminders
 * and Report write through BpReminderState or send an Intent, and Trends only reads. The chart's
 * vertical scale comes from chartY, which the Trends canvas calls for every point and guide line.
 */
package unnamed

import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Blood pressure screen: log readings, read trends, get one short
 * interpretation card, remind the user to measure, and share a report for a
 * doctor visit. Readings are kept on the device.
 */
@Composable
fun BloodPressureScreen(
    appState: AppState,
    onBack: () -> Unit,
    onReportAction: (String) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition; the flows collected below then supply the values.
    LaunchedEffect(Unit) { loadBloodPressure(context) }
    val readings by BpReminderState.readings.collectAsState()
    val reminderSettings by BpReminderState.reminderSettings.collectAsState()
    val meds by HealthHelperStore.meds.collectAsState()
    val taken by HealthHelperStore.taken.collectAsState()
    // Pregnancy and postpartum goals both switch classification and the extra level-3 warning into
    // pregnancy mode.
    val goal = appState.user.goal
    val pregnancy = goal == CycleGoal.PREGNANT ||
        goal == CycleGoal.POSTPARTUM

    // Sorting and the two averages are remembered on their inputs, so the tabs reuse them until
    // the readings list changes.
    val sorted = remember(readings) { BpReminderState.sortedReadings(readings) }
    val week = remember(sorted) { BpReminderState.average(BpReminderState.recentReadings(7, sorted)) }
    val month = remember(sorted) { BpReminderState.average(BpReminderState.recentReadings(30, sorted)) }
    // Picks at most one card, checking in order and returning the first match: a very high last
    // reading, a high last reading in pregnancy, a low last reading, a high 7-day average, a
    // rising two-week trend. The card is recomputed only when readings or pregnancy change, so
    // "now" is the time of that recomputation.
    val advice = remember(readings, pregnancy) {
        run {
            val now = System.currentTimeMillis()
            val sittings = BpReminderState.sortedReadings(readings)
            val last = sittings.lastOrNull()
            // Only the last day's reading counts for the single-reading warnings.
            if (last != null && now - last.timestamp < 86_400_000L) {
                val systolic = last.systolic
                val diastolic = last.diastolic
                // classifyBloodPressure may return null, and each level check below tolerates
                // that.
                val category = classifyBloodPressure(systolic, diastolic.toDouble(), pregnancy)
                if (category != null && category.level == 4) {
                    return@run BpAdvice(4, "Your last reading was very high", category.advice)
                }
                if (pregnancy && category != null && category.level == 3) {
                    return@run BpAdvice(3, "High for pregnancy or after birth", category.advice)
                }
                // Both numbers must be low: 85/58 shows the card, while 85/65 does not.
                if (systolic < 90 && diastolic < 60) {
                    return@run BpAdvice(
                        2,
                        "Your last reading was low",
                        "Low readings are fine for some people. If you feel dizzy, faint, confused or very tired, " +
                            "call your doctor; if you faint or have chest pain, call 911.",
                    )
                }
            }
            // Needs at least 6 sittings in the 7-day window before an average is judged. That
            // window is measured back from now, whereas recentReadings, used for the header
            // averages, takes only a count and the list.
            val lastWeek = BpReminderState.readingsInWindow(7, now, sittings)
            val weekAverage = BpReminderState.average(lastWeek)
            if (weekAverage != null && lastWeek.size >= 6) {
                val averageDia = weekAverage.dia
                val averageSys = weekAverage.sys
                // Stage 2 is tested before stage 1 so that an average such as 142/84 gets the
                // stronger message.
                if (averageSys >= 140 || averageDia >= 90) {
                    return@run BpAdvice(
                        3,
                        "Your 7-day average is $averageSys/$averageDia",
                        "That's stage 2 high at home. Make an appointment with your doctor soon and bring this report.",
                    )
                }
                if (averageSys >= 130 || averageDia >= 80) {
                    return@run BpAdvice(
                        3,
                        "Your 7-day average is $averageSys/$averageDia",
                        "That's stage 1 high at home (130/80 or more). Talk with your doctor; " +
                            "walking, less salt and less alcohol all lower it.",
                    )
                }
            }
            // Compare the last two weeks with the two weeks before them.
            val recentTwoWeeks = BpReminderState.average(BpReminderState.readingsInWindow(14, now, sittings))
            // The second window is the same 14-day length with its end moved back by 1_209_600_000
            // ms (14 days), so the two windows cover the previous four weeks.
            val earlierTwoWeeks = BpReminderState.average(
                BpReminderState.readingsInWindow(14, now - 1_209_600_000L, sittings),
            )
            if (recentTwoWeeks != null && earlierTwoWeeks != null &&
                recentTwoWeeks.count >= 6 && earlierTwoWeeks.count >= 6
            ) {
                val recentSys = recentTwoWeeks.sys
                val earlierSys = earlierTwoWeeks.sys
                // Both conditions are required: 122 then 129 rises by 7 and reaches 125, so it
                // shows; 115 then 124 rises by 9 but stays under 125, so the card is null.
                if (recentSys - earlierSys >= 7 && recentSys >= 125) {
                    BpAdvice(
                        2,
                        "Rising over the last two weeks",
                        "Your average went from $earlierSys/${earlierTwoWeeks.dia} to $recentSys/${recentTwoWeeks.dia}" +
                            ". Keep measuring twice a day, and mention it to your doctor.",
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
    // Splits sittings by whether every scheduled dose was logged that day and averages each group;
    // null means there is no card.
    val correlation = remember(readings, meds, taken) {
        val zone = ZoneId.systemDefault()
        if (meds.isEmpty()) {
            null
        } else {
            // Example: one medicine with two times plus one with one time gives 3, so a day needs
            // 3 taken entries to count as complete. With no times at all, every day counts as
            // complete.
            val dosesPerDay = meds.sumOf { it.times.size }
            val takenPerDay = taken.groupBy { it.day }.mapValues { it.value.size }
            val sittings = BpReminderState.sortedReadings(readings)
            // Sittings from before the first logged dose are left out, so days before medicine
            // tracking began are not read as missed days.
            val firstDay = taken.minOfOrNull { it.day }
            if (firstDay == null) {
                null
            } else {
                val tracked = sittings.filter {
                    // Compares date strings; LocalDate.toString gives yyyy-MM-dd, so this ordering
                    // follows the calendar only when taken.day uses that same form.
                    Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate().toString() >= firstDay
                }
                // Days where every scheduled dose was logged vs days with a missed dose.
                val (complete, partial) = tracked.partition {
                    val day = Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate().toString()
                    (takenPerDay[day] ?: 0) >= dosesPerDay
                }
                // Each group needs at least 3 sittings, so neither list passed to average here is
                // empty.
                if (complete.size >= 3 && partial.size >= 3) {
                    Pair(BpReminderState.average(complete)!!, BpReminderState.average(partial)!!)
                } else {
                    null
                }
            }
        }
    }

    // The index maps 0 to Log, 1 to Trends, 2 to Reminders, and any other value to Report.
    var tab by rememberSaveable { mutableIntStateOf(0) }
    val tabs = listOf("Log", "Trends", "Reminders", "Report")

    Column(
        Modifier
            .fillMaxSize()
            .background(bgDark),
    ) {
        Column(
            Modifier.padding(start = 20.dp, top = 48.dp, end = 20.dp),
        ) {
            Text(
                "← Back",
                modifier = Modifier.clickable(onClick = onBack),
                color = textMuted,
                fontSize = 13.sp,
            )
            androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
            Text(
                "❤️ Blood pressure",
                color = textPrimary,
                fontSize = 26.sp,
                fontWeight = FontWeight.Light,
            )
            Text(
                "Measured at home, kept on this phone.",
                color = textMuted,
                fontSize = 13.sp,
            )
            androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
            SubTabs(
                items = tabs,
                selectedIndex = tab,
                onSelect = { tab = it },
            )
            // weight(1f) gives the scrolling area whatever height is left under the header and
            // tabs.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            ) {
                if (advice != null) {
                    // The tint goes by the advice level: levels 3 and 4 each have their own value,
                    // and everything else, including level 2, shares the third.
                    val tint = Color(
                        when (advice.level) {
                            3 -> 0xFF78350F
                            4 -> 0xFF7F1D1D
                            else -> 0xFF1E3A5F
                        },
                    )
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(tint.copy(alpha = 0.7f))
                            .padding(14.dp),
                    ) {
                        Text(
                            "⚠️ " + advice.title,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            advice.detail,
                            modifier = Modifier.padding(top = 4.dp),
                            color = Color.White,
                            fontSize = 13.sp,
                            lineHeight = 18.sp,
                        )
                        // Only level 4 adds the emergency symptom list under the advice text.
                        if (advice.level == 4) {
                            Text(
                                "Call 911 now if you have chest pain, shortness of breath, back pain, numbness or " +
                                    "weakness, vision changes or trouble speaking.",
                                modifier = Modifier.padding(top = 6.dp),
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                    androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
                }
                // Each tab receives only the state it reads. Log and Reminders also get the raw
                // readings, because removing a reading and counting the week work on raw entries.
                when (tab) {
                    0 -> LogTab(context, readings, sorted, week, pregnancy)
                    1 -> TrendsTab(sorted, week, month, correlation)
                    2 -> RemindersTab(context, reminderSettings, readings)
                    else -> ReportTab(context, readings, meds, onReportAction)
                }
                androidx.compose.foundation.layout.Spacer(Modifier.height(16.dp))
                Text(
                    "Home readings help your doctor; they don't diagnose. " +
                        "Categories follow the 2025 AHA/ACC guideline. In an emergency, call 911.",
                    color = textSubtle,
                    fontSize = 11.sp,
                    lineHeight = 15.sp,
                )
                androidx.compose.foundation.layout.Spacer(Modifier.height(40.dp))
            }
        }
    }
}

@Composable
private fun LogTab(
    context: Context,
    readings: List<RawReading>,
    recent: List<BpSitting>,
    week: BpAverage?,
    pregnancy: Boolean,
) {
    // The input fields use rememberSaveable so typed text survives recreation; lastSave uses plain
    // remember, so its confirmation message does not.
    var pulse by rememberSaveable { mutableStateOf("") }
    var sys by rememberSaveable { mutableStateOf("") }
    var dia by rememberSaveable { mutableStateOf("") }
    var lastSave by remember { mutableStateOf<String?>(null) }
    if (week != null) {
        GlassCard(Modifier.fillMaxWidth()) {
            Text("This week at home", color = textMuted, fontSize = 12.sp)
            Text(
                "${week.sys}/${week.dia}",
                color = textPrimary,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                BpReminderState.bpStageLabel(week.sys, week.dia) +
                    " · ${week.count} sittings",
                color = textSecondary,
                fontSize = 13.sp,
            )
        }
        androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    }
    GlassCard(Modifier.fillMaxWidth()) {
        Text("Add a reading", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Take 2 readings 1 minute apart and add both; they count as one sitting.",
            color = textMuted,
            fontSize = 12.sp,
        )
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            OutlinedTextField(
                value = sys,
                onValueChange = { sys = it },
                modifier = Modifier.weight(1f),
                label = { Text("Top (systolic)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            OutlinedTextField(
                value = dia,
                onValueChange = { dia = it },
                modifier = Modifier.weight(1f),
                label = { Text("Bottom (diastolic)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
            OutlinedTextField(
                value = pulse,
                onValueChange = { pulse = it },
                modifier = Modifier.weight(1f),
                label = { Text("Pulse (optional)") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
        }
        val systolic = sys.toIntOrNull()
        val diastolic = dia.toIntOrNull()
        // Both numbers must parse, fall in range and have the top above the bottom. 120/80 enables
        // Save, while 80/90 or 300/90 keeps it disabled. Pulse is not checked; blank or
        // non-numeric text becomes null when saved.
        val choicesValid = systolic != null && diastolic != null &&
            systolic in 60..260 && diastolic in 30..180 && systolic > diastolic
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Button(
            onClick = {
                if (systolic != null && diastolic != null) {
                    // The reading is stamped with the current time, and that stamp decides which
                    // day and window it falls into later.
                    BpReminderState.addReading(
                        context,
                        systolic,
                        diastolic,
                        pulse.toIntOrNull(),
                        System.currentTimeMillis(),
                    )
                    // Classified in the same pregnancy mode as the screen's advice card, so the
                    // saved message and the card use the same rules.
                    val category = classifyBloodPressure(systolic, diastolic.toDouble(), pregnancy)
                    lastSave = if (category != null) {
                        "Saved $systolic/$diastolic. ${category.advice}"
                    } else {
                        "Saved $systolic/$diastolic."
                    }
                    // Clearing the fields also disables the button again until new values are
                    // typed.
                    sys = ""
                    dia = ""
                    pulse = ""
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = choicesValid,
        ) { Text("Save reading") }
        lastSave?.let {
            Text(
                it,
                modifier = Modifier.padding(top = 8.dp),
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
        }
    }
    androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    GlassCard(Modifier.fillMaxWidth()) {
        Text("How to measure", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(
            "Sit quietly for 5 minutes first, back supported and feet flat. Rest your arm at heart level and don't talk.",
            color = textMuted,
            fontSize = 12.sp,
        )
    }
    if (recent.isNotEmpty()) {
        androidx.compose.foundation.layout.Spacer(Modifier.height(14.dp))
        Text("Recent", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        val formatter = remember { DateTimeFormatter.ofPattern("EEE MMM d · h:mm a", Locale.US) }
        // Treats the sorted list as oldest first: it takes the 14 sittings at the end and reverses
        // them, so the newest row is at the top.
        for (reading in recent.takeLast(14).reversed()) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        Instant.ofEpochMilli(reading.timestamp).atZone(ZoneId.systemDefault()).format(formatter),
                        color = textMuted,
                        fontSize = 12.sp,
                    )
                    Text(
                        BpReminderState.bpStageLabel(reading.systolic, reading.diastolic) +
                            (if (reading.count > 1) " · average of ${reading.count}" else ""),
                        color = textSubtle,
                        fontSize = 11.sp,
                    )
                }
                val pulseText = reading.pulse?.let { "  ♥$it" } ?: ""
                Text(
                    "${reading.systolic}/${reading.diastolic}$pulseText",
                    color = textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    "  ✕",
                    modifier = Modifier.clickable {
                        // Passes the raw list along with the sitting, so removal works from the
                        // stored entries and not from the derived row.
                        BpReminderState.removeReading(context, readings, reading)
                    },
                    color = textSubtle,
                    fontSize = 13.sp,
                )
            }
        }
    }
}

@Composable
internal fun TrendsTab(
    recent: List<BpSitting>,
    week: BpAverage?,
    month: BpAverage?,
    correlation: Pair<BpAverage, BpAverage>?,
) {
    // With fewer than 2 sittings the tab shows only a hint and returns before any average, split
    // or chart is drawn.
    if (recent.size < 2) {
        Text(
            "Add a few readings and your averages and trend show here.",
            color = textMuted,
            fontSize = 14.sp,
        )
        return
    }
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        for ((title, average) in listOf("7 days" to week, "30 days" to month)) {
            GlassCard(Modifier.weight(1f)) {
                Text(title, color = textMuted, fontSize = 12.sp)
                Text(
                    if (average == null) "—" else "${average.sys}/${average.dia}",
                    color = textPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    if (average != null) BpReminderState.bpStageLabel(average.sys, average.dia) else "",
                    color = textSecondary,
                    fontSize = 12.sp,
                )
            }
        }
    }
    androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    // Readings are split on the sitting's morning flag, and the comparison line appears only when
    // both halves have an average.
    val mornings = BpReminderState.average(BpReminderState.recentReadings(30, recent).filter { it.morning })
    val evenings = BpReminderState.average(BpReminderState.recentReadings(30, recent).filter { !it.morning })
    if (mornings != null && evenings != null) {
        Text(
            "Mornings ${mornings.sys}/${mornings.dia} · evenings ${evenings.sys}/${evenings.dia}",
            color = textSecondary,
            fontSize = 13.sp,
        )
    }
    androidx.compose.foundation.layout.Spacer(Modifier.height(10.dp))
    val chartReadings = BpReminderState.recentReadings(30, recent)
    // The canvas needs at least two points to draw a line, so a single sitting in the window hides
    // the chart.
    if (chartReadings.size >= 2) {
        val lineColor = purpleText
        val guideColor = textSubtle
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(bgSurface)
                .padding(10.dp),
            onDraw = {
                val minimum = chartReadings.minOf { it.systolic } - 8
                val maximum = chartReadings.maxOf { it.systolic } + 8
                // Stage lines: 120 (elevated) and 130 (stage 1).
                for (line in listOf(120, 130)) {
                    // A guide line is drawn only if its value falls inside the padded range; with
                    // a scale of 100 to 118, neither 120 nor 130 appears.
                    if (line in minimum..maximum) {
                        drawLine(
                            guideColor,
                            Offset(0f, chartY(minimum, maximum, line)),
                            Offset(size.width, chartY(minimum, maximum, line)),
                            strokeWidth = 1f,
                        )
                    }
                }
                val path = Path()
                val stepX = if (chartReadings.size > 1) {
                    // Spreads the points evenly across the width by position, not by time. Five
                    // sittings on a 300-pixel width sit 75 pixels apart, however many days
                    // separate them.
                    size.width / (chartReadings.size - 1)
                } else {
                    size.width
                }
                chartReadings.forEachIndexed { index, reading ->
                    val point = Offset(stepX * index, chartY(minimum, maximum, reading.systolic))
                    // The first point starts the path and each later point extends it; a dot is
                    // drawn at every point, and the path is stroked once after the loop.
                    if (index == 0) {
                        path.moveTo(point.x, point.y)
                    } else {
                        path.lineTo(point.x, point.y)
                    }
                    drawCircle(lineColor, radius = 3f, center = point)
                }
                drawPath(path, lineColor, style = Stroke(width = 2f))
            },
        )
        Text(
            "Top number, last 30 days. Lines at 120 and 130.",
            modifier = Modifier.padding(top = 4.dp),
            color = textSubtle,
            fontSize = 11.sp,
        )
    }
    if (correlation != null) {
        val (complete, partial) = correlation
        androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.fillMaxWidth()) {
            Text(
                "Your medicine and your readings",
                color = textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                "Days you took every dose: ${complete.sys}/${complete.dia}. " +
                    "Days a dose was missed: ${partial.sys}/${partial.dia}.",
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
            // The note appears when missed-dose days average at least 5 higher on top: 131 on
            // complete days against 138 on missed days shows it, while 131 against 134 does not.
            if (partial.sys - complete.sys >= 5) {
                Text(
                    "Missed doses go with higher readings for you. Reminders can help; " +
                        "never change a dose without your doctor.",
                    color = textMuted,
                    fontSize = 12.sp,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}

@Composable
private fun RemindersTab(
    context: Context,
    settings: BpReminderSettings,
    recent: List<RawReading>,
) {
    GlassCard(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(
                    "Remind me to measure",
                    color = textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    "Morning and evening. Skipped when you've already measured.",
                    color = textMuted,
                    fontSize = 12.sp,
                )
            }
            // The switch saves a copy of the current settings with only enabled changed; the
            // collected flow then brings the new value back.
            Switch(
                checked = settings.enabled,
                onCheckedChange = { value ->
                    BpReminderState.save(context, settings.copy(enabled = value))
                },
            )
        }
        if (settings.enabled) {
            for ((label, minutes) in listOf("Morning" to settings.morning, "Evening" to settings.evening)) {
                // Settings store minutes since midnight. 450 gives 7:30 AM, 780 gives 1:00 PM, 720
                // gives hour 0, shown as 12 PM, and 0 shows 12 AM.
                val hours = (minutes / 60) % 12
                val displayHours = if (hours == 0) 12 else hours
                val meridiem = if (minutes < 720) "AM" else "PM"
                Text(
                    label + " · " + String.format(Locale.US, "%d:%02d %s", displayHours, minutes % 60, meridiem) + " ›",
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .clickable {
                            // The picker opens at the stored hour and minute, and the final false
                            // asks for the 12-hour view.
                            TimePickerDialog(
                                context,
                                { _, hour, minute: Int ->
                                    val updated = if (label == "Morning") {
                                        settings.copy(morning = hour * 60 + minute)
                                    } else {
                                        settings.copy(evening = hour * 60 + minute)
                                    }
                                    BpReminderState.save(context, updated)
                                },
                                minutes / 60,
                                minutes % 60,
                                false,
                            ).show()
                        },
                    color = purpleText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
    androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    // Counts morning and evening sittings from the last 7 days, measured back from the time of the
    // count; it is recounted only when the raw readings change.
    val (mornings, evenings) = remember(recent) {
        val lastWeek = BpReminderState.readingsInWindow(
            7,
            System.currentTimeMillis(),
            BpReminderState.sortedReadings(recent),
        )
        lastWeek.count { it.morning } to lastWeek.count { !it.morning }
    }
    GlassCard(Modifier.fillMaxWidth()) {
        Text(
            "Before a doctor visit",
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            "Measure twice a day for 7 days. This week: ${mornings.coerceAtMost(7)} of 7 mornings, " +
                "${evenings.coerceAtMost(7)} of 7 evenings.",
            color = textSecondary,
            fontSize = 13.sp,
            lineHeight = 18.sp,
        )
        LinearProgressIndicator(
            progress = { (mornings.coerceAtMost(7) + evenings.coerceAtMost(7)) / 14f },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        )
    }
    androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    Text(
        "Medicine reminders are in Health helper (they learn when you really take each one).",
        color = textMuted,
        fontSize = 12.sp,
    )
}

@Composable
private fun ReportTab(
    context: Context,
    recent: List<RawReading>,
    meds: List<Medicine>,
    onReportAction: (String) -> Unit,
) {
    // The report text is rebuilt only when readings or medicines change. That one string is both
    // the shared message and the preview shown under the card.
    val report = remember(recent, meds) {
        val zone = ZoneId.systemDefault()
        val sorted = BpReminderState.sortedReadings(recent)
        val formatter = DateTimeFormatter.ofPattern("EEE MMM d, h:mm a", Locale.US)
        val text = buildString {
            appendLine("Home blood pressure report (HeartLog)")
            // A period with no average adds no line, so an empty month drops its summary entirely.
            for (days in listOf(7, 30)) {
                val average = BpReminderState.average(BpReminderState.recentReadings(days, sorted))
                if (average != null) {
                    appendLine(
                        "$days-day average: ${average.sys}/${average.dia} mmHg " +
                            "from ${average.count} sittings " +
                            "(${BpReminderState.bpStageLabel(average.sys, average.dia)})",
                    )
                }
            }
            val morning = BpReminderState.average(BpReminderState.recentReadings(30, sorted).filter { it.morning })
            if (morning != null) appendLine("Morning average (30 days): ${morning.sys}/${morning.dia}")
            val evening = BpReminderState.average(BpReminderState.recentReadings(30, sorted).filter { !it.morning })
            if (evening != null) appendLine("Evening average (30 days): ${evening.sys}/${evening.dia}")
            if (meds.isNotEmpty()) {
                // trim removes the trailing space when a dose is blank.
                appendLine("Medicines: ${meds.joinToString { "${it.name} ${it.dose}".trim() }}")
            }
            appendLine("\nReadings (last 30 days; each is the average of the readings taken together):")
            // Lists the 30-day sittings newest first, each with its pulse and reading count when
            // present.
            for (reading in BpReminderState.recentReadings(30, sorted).reversed()) {
                val dateText = Instant.ofEpochMilli(reading.timestamp)
                    .atZone(zone).format(formatter)
                val pulseText = reading.pulse?.let { "  pulse $it" } ?: ""
                val countText = if (reading.count > 1) "  (${reading.count} readings)" else ""
                appendLine("$dateText  ${reading.systolic}/${reading.diastolic}$pulseText$countText")
            }
            append("\nMeasured at home. Not a diagnosis.")
        }
        text
    }
    GlassCard(Modifier.fillMaxWidth()) {
        Text(
            "For your doctor",
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Text(
            "Your averages and every sitting from the last 30 days. You choose who gets it.",
            color = textMuted,
            fontSize = 12.sp,
        )
        androidx.compose.foundation.layout.Spacer(Modifier.height(8.dp))
        Button(
            onClick = {
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, report)
                }
                context.startActivity(Intent.createChooser(send, null))
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = recent.isNotEmpty(),
        ) { Text("Share with doctor") }
    }
    androidx.compose.foundation.layout.Spacer(Modifier.height(12.dp))
    Text(
        report,
        color = textSecondary,
        fontSize = 12.sp,
        lineHeight = 17.sp,
    )
}

// Vertical position of a value on the chart, with the top of the canvas at maximum.
fun DrawScope.chartY(minimum: Int, maximum: Int, value: Int): Float =
    (1f - (value - minimum).toFloat() / (maximum - minimum)) * size.height
