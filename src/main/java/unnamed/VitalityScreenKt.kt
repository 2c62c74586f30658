/*
 * Builds the Vitality screen from an AppState snapshot and callbacks, with a header photo, three
 * sub-tabs and a footer disclaimer. The screen does not change app state itself: it reports
 * changes through onNavigate (integer routes), onSymptomToggle, onCheckIn and calls on the
 * AppViewModel. Only the selected tab index and the uncommitted energy choice are held as local
 * Compose state. Weekly target totals come from weekDayLabels feeding summarizeLogs and are
 * recomputed when the coach log or the day key changes. Daily content rotates by taking the epoch
 * day modulo the list size. TargetRing draws the target progress rings and Shortcut draws the
 * small navigation cards.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FitnessCenter
import androidx.compose.material.icons.filled.MonitorHeart
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.R
import com.alvalio.app.data.AppViewModel
import java.util.Calendar

/** Small tappable card with an emoji over a label. */
@Composable
private fun Shortcut(
    icon: String, label: String, modifier: Modifier, onClick: () -> Unit
) {
    // The caller's modifier is applied before clickable, so any weight or size the caller sets is
    // kept and the whole card becomes the tap target.
    GlassCard(modifier = modifier.clickable { onClick() }) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(icon, fontSize = 18.sp)
            Spacer(Modifier.height(4.dp))
            Text(label, color = textPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** One weekly target: a progress ring around the icon, the count against the goal, and a label. */
@Composable
private fun TargetRing(
    icon: String,
    label: String,
    value: Int,
    goal: Int,
    color: Color,
    modifier: Modifier
) {
    // The goal is converted to Float by the division, and the result is clamped so overshoot fills
    // the ring exactly once. For example, 75 active minutes against 150 gives 0.5, and 4 strength
    // days against 2 gives 2.0, which is clamped to 1.0. Callers here pass goals of 2, 3 and 150,
    // so the division never has a zero divisor.
    val fraction = (value.toFloat() / goal).coerceIn(0f, 1f)
    // The faint full circle is drawn first, so the coloured progress arc drawn after it paints
    // over it.
    val track = NeutralOverlay(0.1f)
    GlassCard(modifier = modifier) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(Modifier.size(RingSize), contentAlignment = Alignment.Center) {
                Canvas(Modifier.fillMaxSize()) {
                    val stroke = 7.dp.toPx()
                    // In Compose, 0 degrees points to 3 o'clock, so starting at -90 puts both arcs
                    // at 12 o'clock and makes progress sweep clockwise.
                    drawArc(track, -90f, 360f, false, style = Stroke(stroke, cap = StrokeCap.Round))
                    // With no progress only the track is drawn. When the fraction is 0.5, the arc
                    // sweeps 180 degrees.
                    if (fraction > 0f) {
                        drawArc(
                            color,
                            startAngle = -90f,
                            sweepAngle = 360f * fraction,
                            useCenter = false,
                            style = Stroke(stroke, cap = StrokeCap.Round)
                        )
                    }
                }
                // When the target is met (fraction at 1 after clamping), the icon is replaced by a
                // fixed completion glyph at a slightly larger size. The text colour is derived
                // from the ring colour through readable.
                Text(
                    text = if (fraction >= 1f) "\u2713" else icon,
                    color = readable(color),
                    fontSize = if (fraction >= 1f) 20.sp else 18.sp,
                )
            }
            Spacer(Modifier.height(6.dp))
            // Shows the raw, unclamped counts, so a met target can read "4 / 2" while the ring
            // shows full.
            Text(
                text = "$value / $goal",
                color = textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = label,
                color = textMuted,
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Both the Box and the Canvas inside it take this square size, so the 7dp stroke is drawn relative
 * to a 62dp area.
 */
private val RingSize = 62.dp

/**
 * Vitality screen with three sub-tabs: Today (session, weekly targets and energy check-in),
 * Body (symptoms and tracking tools) and Learn (pillars, nourishment and a daily verse).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VitalityScreen(
    model: AppViewModel,
    appState: AppState,
    onNavigate: (Int) -> Unit,
    onSymptomToggle: (Set<String>) -> Unit,
    onCheckIn: (Int) -> Unit
) {
    // The day key is used as a remember key below, so cached summaries are rebuilt when the day
    // changes while the screen stays composed.
    val todayKey = StreakRewards.todayKey()
    val menopauseSymptoms = VitalityContent.menopauseSymptoms
    // The focus follows the device's current weekday, read from Calendar every time the screen
    // composes.
    val dayFocus = VitalityContent.toWeekdayIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
    // sceneForDay throws for any focus whose ordinal is above 5, so whatever toWeekdayIndex
    // returns must stay within the first six values.
    val (heroScene, heroPose) = sceneForDay(dayFocus)
    // Chosen from the user's avatar style and tone. It is used only as the figure style in the
    // Learn tab's mountain scene.
    val trackCategory = ExerciseCatalog.selectDefaultVariant(appState.user.avatarStyle, appState.user.avatarTone)

    val checkIns = appState.checkIns
    val coachLog = appState.coachLog
    val symptoms = appState.symptoms
    val journeyMode = appState.user.journeyMode

    val plan = remember(checkIns, coachLog, symptoms, journeyMode.ordinal, todayKey) {
        DailyPlanner.buildPlan(DailyPlanner.buildContext(appState))
    }
    // Weekly totals are cached until the coach log or the day key changes. weekDayLabels also
    // reads the device's weekday, so todayKey and the device clock must describe the same day for
    // the week window to line up.
    val today = remember(appState.coachLog, todayKey) {
        summarizeLogs(weekDayLabels(todayKey), appState.coachLog)
    }
    // One epoch-day index drives both daily rotations below, so the reflection and the nourishment
    // tip change together at day boundaries.
    val dayIndex = epochDay()
    val harmonyDay = VitalityFaith.isMaleProfile(appState)
    // Both branches must yield lists of the same element type, because the Learn tab reads
    // isParaphrase, text, reference, reflection and prompt from the chosen item.
    val reflectionPrompts =
        if (harmonyDay) VitalityContent.getEnergySymptoms() else VitalityPrompts.getMidlifePrompts()
    // Kotlin's mod always returns a non-negative result for a positive divisor. With a day index
    // of 19000 and seven prompts, 19000 mod 7 is 2, so the third prompt is shown. An empty list
    // would make the divisor zero and throw.
    val reflection = reflectionPrompts[dayIndex.mod(reflectionPrompts.size)]
    val nourishTips = VitalityContent.devotions
    val nourishTip = nourishTips[dayIndex.mod(nourishTips.size)]
    val todayCheckIn = appState.findTodayCheckIn()
    // Seed the energy selector from today's saved check-in, or from an energy recorded earlier today.
    val checkInEnergyToday: Int = if (todayCheckIn != null) {
        // A stored check-in always seeds a valid choice: 7 is clamped to 5, and 0 is clamped to 1.
        todayCheckIn.energy.coerceIn(1, 5)
    } else {
        val sharedEnergy = appState.checkInEnergyToday.takeIf { appState.isShowPaywall && it in 1..5 } ?: 0
        sharedEnergy
    }
    // The local choice is reset whenever the seed value changes, for example after a saved
    // check-in updates today's energy. Until then, taps only change this local value. A value of 0
    // means nothing is picked.
    var energy by remember(checkInEnergyToday) { mutableStateOf(checkInEnergyToday) }

    // Holds the index of the selected sub-tab. It survives configuration changes through
    // rememberSaveable. 0 is Today, 1 is Body, and any other value falls to Learn.
    var hintId by rememberSaveable { mutableIntStateOf(0) }

    Column(
        modifier = Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Later children of a Box draw on top, so the photo comes first, the scrim darkens it, and
        // the text column is drawn last over both.
        Box(Modifier.fillMaxWidth().height(250.dp), contentAlignment = Alignment.TopStart) {
            ScreenPhoto(R.drawable.screen_cycle, Modifier.fillMaxSize(), 250.dp, fadeBottom = false)
            SceneScrim(0.68f)
            // The text is pinned to the bottom-left corner and limited to 72% of the width, so
            // long labels wrap before reaching the right edge of the photo.
            Column(
                Modifier.align(Alignment.BottomStart).padding(20.dp).fillMaxWidth(0.72f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text("VITALITY", color = goldText, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.5.sp)
                Text("${ratingLabel(dayFocus)} day", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Normal)
                HarmonyItalicAccent(dayFocusAccent(dayFocus), Modifier, 14, TextAlign.Start)
            }
        }
        Spacer(Modifier.height(8.dp))
        SubTabs(
            listOf("Today", "Body", "Learn"), hintId,
            onSelect = { hintId = it },
        )
        Spacer(Modifier.height(12.dp))
        // The else branch covers index 2 and any other value, so an unexpected index shows the
        // Learn tab rather than nothing.
        when (hintId) {
            0 -> {
                // ---------- Today tab: session, weekly targets, energy check-in ----------
                ReadinessCard(model, appState)
                Spacer(Modifier.height(12.dp))
                Column(Modifier.padding(horizontal = 20.dp)) {
                    // A non-null result means a session was already logged today. Its first part
                    // replaces the default workout, and its second part supplies the logged
                    // minutes.
                    val todaySession = todaySessionFor(appState)
                    val workout = todaySession?.first ?: defaultWorkout
                    val doneToday = todaySession != null
                    GlassCard(Modifier.fillMaxWidth()) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                Modifier.size(88.dp, 104.dp).clip(RoundedCornerShape(14.dp)).background(bgSurface),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // Picture the first real exercise, skipping rests and marching warm-ups.
                                val step = workout.steps.firstOrNull {
                                    !it.isRest && !it.name.contains("march", ignoreCase = true)
                                } ?: workout.steps.firstOrNull()
                                val stepName = step?.name ?: workout.title
                                val kind = ExerciseCatalog.kindForName(stepName, false)
                                // A kind with no entry in imageKeys falls back to the WALK image
                                // key, so the thumbnail always has a URL to load.
                                val imageKey = ExerciseCatalog.imageKeys[kind] ?: "WALK"
                                RemoteImage(
                                    WorkoutImages.urlFor(imageKey, appState.media.imageBase),
                                    Modifier.fillMaxSize(),
                                    workout.title,
                                    ContentScale.Crop,
                                )
                            }
                            Spacer(Modifier.width(12.dp))
                            Column(Modifier.weight(1f)) {
                                Text(
                                    if (doneToday) "Done today" else "Today's session",
                                    color = if (doneToday) greenText else goldText,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Text(
                                    workout.title,
                                    color = textPrimary,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                // When a session was logged, its recorded minutes are shown
                                // instead of the planned total. For example, a 30-minute workout
                                // logged at 22 minutes reads "22 min".
                                val minutes = todaySession?.second?.minutes ?: workout.totalMinutes
                                Text(
                                    "$minutes min \u00b7 ${workout.category.label}",
                                    color = textMuted,
                                    fontSize = 12.sp,
                                )
                                Spacer(Modifier.height(10.dp))
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Whether the session is a first run or a repeat, this opens
                                    // the same route built from the workout. Only the button label
                                    // changes.
                                    Button(
                                        onClick = { onNavigate(Nav.sessionFor(workout)) },
                                        shape = RoundedCornerShape(14.dp),
                                        colors = ButtonDefaults.buttonColors(goldSolid, onGoldStrong),
                                        contentPadding = PaddingValues(horizontal = 16.dp),
                                    ) {
                                        Text(if (doneToday) "Again" else "Start", fontWeight = FontWeight.SemiBold)
                                    }
                                    TextButton(onClick = { onNavigate(Nav.WORKOUTS) }) {
                                        Text("All sessions")
                                    }
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(18.dp))
                    Text(
                        "This week", color = textPrimary, fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        "Targets from the US Physical Activity Guidelines for adults.",
                        color = textMuted,
                        fontSize = 11.sp,
                    )
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each ring compares one field of the cached weekly summary with a fixed
                        // weekly goal: 2 strength days, 3 balance sessions and 150 active minutes.
                        TargetRing("\ud83c\udfcb\ufe0f", "Strength days", today.strengthDays, 2, amber, Modifier.weight(1f))
                        TargetRing("\ud83e\udda9", "Balance", today.balanceSessions, 3, sky, Modifier.weight(1f))
                        TargetRing("\u2764\ufe0f", "Active min", today.activeMinutes, 150, sage, Modifier.weight(1f))
                    }
                    Text(
                        "Workouts and walks you finish in AlvaLio count automatically.",
                        modifier = Modifier.padding(top = 6.dp),
                        color = textMuted,
                        fontSize = 11.sp,
                    )
                    Spacer(Modifier.height(18.dp))
                    Text(
                        "Energy today", color = textPrimary, fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(8.dp))
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // List position maps to energy level as index plus one, so "Low" is 1 and
                        // "On Fire" is 5, matching the 1 to 5 range the seed is clamped to. A tap
                        // only sets the local choice.
                        listOf(
                            "\ud83e\udeab" to "Low",
                            "\ud83d\ude10" to "OK",
                            "\ud83d\udcaa" to "Good",
                            "\u26a1" to "Peak",
                            "\ud83d\udd25" to "On Fire",
                        ).forEachIndexed { index, (emoji, label) ->
                            val selected = energy == index + 1
                            Column(
                                Modifier.weight(1f)
                                    .clip(RoundedCornerShape(14.dp))
                                    .background(if (selected) gold.copy(alpha = 0.22f) else bgSurface)
                                    .border(
                                        1.dp,
                                        if (selected) goldOutline.copy(alpha = 0.6f) else goldOutline.copy(alpha = 0.2f),
                                        RoundedCornerShape(14.dp),
                                    )
                                    .clickable { energy = index + 1 }
                                    .padding(vertical = 10.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(emoji, fontSize = 18.sp)
                                Text(
                                    label,
                                    color = if (selected) goldText else textSecondary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    // This is the only place the choice is committed. The button stays disabled
                    // while energy is 0, so saveCheckIn always receives a value from 1 to 5.
                    Button(
                        onClick = { model.saveCheckIn(energy) },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = energy > 0,
                        shape = RoundedCornerShape(14.dp),
                        colors = ButtonDefaults.buttonColors(goldSolid, onGold),
                    ) {
                        // checkedInToday is tested first, so once today's check-in exists the
                        // label always offers an update, whatever the current local choice is.
                        Text(
                            if (appState.checkedInToday) "Checked in today \u00b7 Update"
                            else if (energy == 0) "Pick your energy to check in"
                            else "Save today's check-in \u00b7 +5pts",
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    Spacer(Modifier.height(14.dp))
                    // Tips are narrowed to the user's profile and life stage first, then one tip
                    // is picked by epoch day, so the same tip stays in place all day.
                    ComfortCard(
                        ComfortTips.pickForDay(ComfortTips.forProfile(appState, lifeStage(appState)), epochDay()),
                        VitalityFaith.isMaleProfile(appState),
                    )
                    Spacer(Modifier.height(12.dp))
                    BodyTodayCard(appState, { onCheckIn(Nav.BODY_TODAY) })
                    // The extra gap is added only when there is a body-today entry.
                    if (appState.bodyToday != null) {
                        Spacer(Modifier.height(14.dp))
                    }
                }
            }
            1 -> {
                // ---------- Body tab: symptoms, symptom tips and tracking tools ----------
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Text(
                        "How's your body today?",
                        color = textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(8.dp))
                    // The set is never changed here. Each tap builds a new set and passes it to
                    // onSymptomToggle, and a chip's selected look changes only when a new appState
                    // comes back.
                    val selectedSymptoms = appState.symptoms
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // The "Bleeding or spotting" entry is removed from the chips, so it cannot
                        // be toggled on this screen. If it is already in the set, the warning
                        // below still appears.
                        for (symptom in VitalityContent.menopauseSymptoms - "\ud83e\ude78 Bleeding or spotting") {
                            val selected = selectedSymptoms.contains(symptom)
                            Box(
                                Modifier.clip(RoundedCornerShape(20.dp))
                                    .background(if (selected) gold.copy(alpha = 0.22f) else bgSurface)
                                    .border(
                                        1.dp,
                                        if (selected) goldOutline.copy(alpha = 0.6f) else goldOutline.copy(alpha = 0.2f),
                                        RoundedCornerShape(20.dp),
                                    )
                                    .clickable {
                                        // The selected flag is captured when the chip is composed,
                                        // so each tap either removes or adds that symptom relative
                                        // to the set shown at the time.
                                        onSymptomToggle(
                                            if (selected) selectedSymptoms - symptom else selectedSymptoms + symptom
                                        )
                                    }
                                    .padding(12.dp, 8.dp)
                            ) {
                                Text(
                                    symptom,
                                    color = if (selected) goldText else textMuted,
                                    fontSize = 12.sp,
                                    fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                                )
                            }
                        }
                    }
                    // The warning box is shown whenever the set holds the "Bleeding or spotting"
                    // entry. The advice lookup always passes true here, unlike the per-symptom
                    // tips, which pass the profile flag.
                    if (selectedSymptoms.contains("\ud83e\ude78 Bleeding or spotting")) {
                        Spacer(Modifier.height(10.dp))
                        Box(
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(14.dp))
                                .background(Color(0xFF7F1D1D).copy(alpha = 0.55f))
                                .padding(14.dp)
                        ) {
                            Text(
                                "\u26a0\ufe0f " + VitalityContent.getSymptomAdvice("\ud83e\ude78 Bleeding or spotting", true),
                                color = Color.White,
                                fontSize = 13.sp,
                                lineHeight = 18.sp,
                            )
                        }
                    }
                    // Each remaining symptom is paired with its advice. Symptoms with no advice
                    // are dropped by mapNotNull, so they produce no card. Cards follow the set's
                    // iteration order.
                    val symptomTips = selectedSymptoms.filter { it != "\ud83e\ude78 Bleeding or spotting" }.mapNotNull { symptom ->
                        VitalityContent.getSymptomAdvice(symptom, harmonyDay)?.let { symptom to it }
                    }

                    for ((symptom, tip) in symptomTips) {
                        Spacer(Modifier.height(8.dp))
                        GlassCard(Modifier.fillMaxWidth()) {
                            Text(symptom, color = goldText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                            Spacer(Modifier.height(4.dp))
                            Text(tip, color = textSecondary, fontSize = 12.sp, lineHeight = 17.sp)
                        }
                    }

                    // Matching uses substrings, so labels that carry extra text around "Hot
                    // flashes", "Night sweats" or "Anxious" still count.
                    val vasoSymptoms = selectedSymptoms.any {
                        it.contains("Hot flashes") || it.contains("Night sweats") || it.contains("Anxious")
                    }
                    if (vasoSymptoms) {
                        // Night sweats take precedence. If both night sweats and hot flashes are
                        // selected, the night-sweats session is looked up.
                        val hasNightSweats = selectedSymptoms.any {
                            it.contains("Night sweats")
                        }
                        val breathing = BreathingLibrary.findSession(
                            breathingSessionId(
                                if (hasNightSweats) "night_sweats_reset" else "hot_flash_calm",
                                appState.user.journeyMode
                            )
                        )
                        // The session id also depends on the journey mode. If the library has no
                        // session for that id, the breathing card is left out entirely.
                        if (breathing != null) {
                            Spacer(Modifier.height(8.dp))
                            GlassCard(modifier = Modifier.fillMaxWidth().clickable { onNavigate(Nav.BREATHE) }) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text("\ud83c\udfa7", fontSize = 18.sp)
                                    Spacer(Modifier.width(10.dp))
                                    Column(Modifier.weight(1f)) {
                                        Text(
                                            breathing.title,
                                            color = textPrimary,
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                        Text(
                                            breathing.durationLabel +
                                                if (harmonyDay) " \u00b7 guided breathing and Scripture"
                                                else " \u00b7 guided breathing and calm",
                                            color = textMuted,
                                            fontSize = 11.sp,
                                        )
                                    }
                                    GoldPlayBadge(Icons.Default.PlayArrow, Modifier, 30.dp)
                                }
                            }
                        }
                    }
                }

                Spacer(Modifier.height(12.dp))
                HeadacheEntryCard(appState, onNavigate)
                Spacer(Modifier.height(12.dp))
                QuickLogCard(onNavigate)
                Spacer(Modifier.height(12.dp))
                // Each tool row only navigates to its own route. No tracking data is read or
                // written on this screen.
                ToolSection(
                    title = "Track your body",
                    items = listOf(
                        ToolItem(
                            Icons.Default.Restaurant, sage,
                            "Food & water", "Water, protein and real food",
                            onClick = { onNavigate(Nav.FOOD) },
                        ),
                        ToolItem(
                            Icons.Default.FitnessCenter, amber,
                            "Strength log", "Strength keeps bones and muscle strong",
                            onClick = { onNavigate(Nav.STRENGTH) },
                        ),
                        ToolItem(
                            Icons.Default.Favorite, rose,
                            "Blood pressure", "Log, trends, reminders and warning signs",
                            onClick = { onNavigate(Nav.BLOOD_PRESSURE) },
                        ),
                        ToolItem(
                            Icons.Default.MonitorHeart, rose,
                            "Know your numbers", "Blood pressure, cholesterol and check-ups",
                            onClick = { onNavigate(Nav.HEALTH_NUMBERS) },
                        ),
                        ToolItem(
                            Icons.Default.Checklist, sky,
                            "Habits", "Drinks, caffeine, screens and smoking",
                            onClick = { onNavigate(Nav.HABITS) },
                        ),
                    ),
                )

                Spacer(Modifier.height(12.dp))

                // The card's index (5) is the About you page's own list's (EventTrigger: about_you), not this screen's.
                AboutYouCard(appState, { EventTrigger(model::openRoute, it).invoke() })

                Spacer(Modifier.height(12.dp))
                Column(Modifier.padding(horizontal = 20.dp)) {
                    BodyEnergyEntryCard(appState, 0.dp, { onNavigate(Nav.BODY_ENERGY) })
                    Spacer(Modifier.height(14.dp))

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Shortcut("\ud83d\udcc8", "Trends", Modifier.weight(1f)) { onNavigate(Nav.PROGRESS) }
                        Shortcut("\ud83e\udd1d", "Circles", Modifier.weight(1f)) { onNavigate(Nav.CHECKUPS) }
                        Shortcut("\ud83c\udfa7", if (harmonyDay) "Sanctuary" else "Calm", Modifier.weight(1f)) { onNavigate(Nav.AUDIO) }
                    }
                }
            }
            else -> {
                // ---------- Learn tab: pillars, nourishment and the daily verse ----------
                Column(Modifier.padding(horizontal = 20.dp)) {
                    Text(
                        "Your vitality pillars", color = textPrimary, fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(8.dp))

                    for (pillar in VitalityContent.healthTopics) {
                        // State remembered inside the loop is tied to loop position, not to the
                        // pillar. Reordering healthTopics would move expansion state to other
                        // pillars. Leaving the Learn tab discards the state, so all pillars
                        // collapse on return.
                        var isExpanded by remember { mutableStateOf(false) }
                        GlassCard(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable {
                                isExpanded = !isExpanded
                            }.animateContentSize()
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(pillar.emoji, fontSize = 20.sp)
                                Spacer(Modifier.width(10.dp))
                                Text(
                                    pillar.title,
                                    modifier = Modifier.weight(1f),
                                    color = textPrimary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Text(
                                    if (isExpanded) "\u25b2" else "\u25bc",
                                    color = textMuted,
                                    fontSize = 11.sp,
                                )
                            }
                            if (isExpanded) {
                                Spacer(Modifier.height(6.dp))
                                Text(pillar.body, color = textSecondary, fontSize = 12.sp, lineHeight = 17.sp)
                                for (point in pillar.points) {
                                    Row(Modifier.padding(top = 4.dp)) {
                                        Text("\u2022", color = goldText)
                                        Spacer(Modifier.width(6.dp))
                                        Text(point, color = textPrimary, fontSize = 12.sp, lineHeight = 17.sp)
                                    }
                                }
                            }
                        }
                    }
                    Spacer(Modifier.height(14.dp))

                    GlassCard(Modifier.fillMaxWidth()) {
                        Text("Nourish today", color = greenText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                        Spacer(Modifier.height(4.dp))
                        Text(nourishTip, color = textPrimary, fontSize = 13.sp, lineHeight = 18.sp)
                    }
                    Spacer(Modifier.height(14.dp))
                    NewParentsEntryCard(
                        "A new baby in the family?",
                        "How to really help new parents, and the signs of postpartum depression to watch for",
                        0.dp,
                        { onNavigate(Nav.OUR_BLOOD) },
                    )
                    Spacer(Modifier.height(18.dp))

                    Box(
                        Modifier.fillMaxWidth().height(130.dp).clip(RoundedCornerShape(20.dp)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The figure style comes from the user's avatar settings through
                        // trackCategory. The scrim drawn after it darkens the scene so the text
                        // stays readable.
                        SceneArt(
                            SceneTheme.MOUNTAIN,
                            Modifier.fillMaxSize(),
                            pose = FigurePose.PRAISE,
                            style = trackCategory,
                            figureAlpha = 0.82f,
                        )
                        SceneScrim(0.62f)
                        Column(Modifier.align(Alignment.BottomStart).padding(14.dp)) {
                            Text(
                                "WISDOM SEASON", color = goldText, fontSize = 11.sp,
                                fontWeight = FontWeight.SemiBold, letterSpacing = 1.5.sp
                            )
                            Text(
                                "Your fruitful years",
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    GlassCard(Modifier.fillMaxWidth()) {
                        // Paraphrased items show plain text, with a "based on" line only when the
                        // reference is not blank. Quoted items always show the reference line, in
                        // italic quotes.
                        if (reflection.isParaphrase) {
                            Text(reflection.text, color = textPrimary, fontSize = 15.sp, lineHeight = 21.sp)
                            if (!reflection.reference.isBlank()) {
                                Text(
                                    "\u2014 based on " + reflection.reference,
                                    modifier = Modifier.padding(top = 4.dp),
                                    color = textMuted,
                                    fontSize = 12.sp,
                                )
                            }
                        } else {
                            Text(
                                "\u201c${reflection.text}\u201d",
                                color = textPrimary,
                                fontSize = 15.sp,
                                fontStyle = FontStyle.Italic,
                                lineHeight = 21.sp,
                            )
                            // The reference is shown even when blank, followed by the fixed WEB
                            // suffix.
                            Text(
                                "\u2014 ${reflection.reference} (WEB)",
                                modifier = Modifier.padding(top = 4.dp),
                                color = textMuted,
                                fontSize = 12.sp,
                            )
                        }
                        Spacer(Modifier.height(10.dp))
                        // The reflection text and the journaling prompt are shown for both kinds
                        // of item.
                        Text(reflection.reflection, color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
                        Spacer(Modifier.height(10.dp))
                        Box(
                            Modifier.fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .background(goldSolid.copy(alpha = 0.14f))
                                .padding(12.dp)
                        ) {
                            Text(
                                "\u270d\ufe0f " + reflection.prompt,
                                color = textPrimary,
                                fontSize = 13.sp,
                                lineHeight = 18.sp,
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                        TextButton(onClick = { onNavigate(Nav.JOURNAL) }) {
                            Text("Write in your journal")
                        }
                    }
                }
            }
        }
        // This column sits outside the tab switch, so the disclaimer and the sources button appear
        // under every tab.
        Column(Modifier.padding(horizontal = 20.dp)) {
            Spacer(Modifier.height(14.dp))
            Text(
                "General wellness guidance, not medical advice. For new or worsening symptoms \u2014 and always for any bleeding after menopause \u2014 talk with your doctor. In an emergency call 911.",
                color = textMuted,
                fontSize = 11.sp,
                lineHeight = 15.sp
            )
            TextButton(onClick = { onNavigate(Nav.NOTIFICATIONS) }) {
                Text("Health sources")
            }
            Spacer(Modifier.height(96.dp))
        }
    }
}

/** Date keys from the start of this week (Monday) up to today. */
fun weekDayLabels(today: String): ArrayList<String> {
    // Calendar numbers Sunday as 1 and Saturday as 7, so adding 5 and taking mod 7 gives days
    // since Monday. Monday gives (2+5)%7 = 0 and Sunday gives (1+5)%7 = 6. On a Wednesday the
    // range is 2, 1, 0.
    val range = ((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7) downTo 0
    val days = ArrayList<String>()
    // Counting down keeps the keys oldest first. On a Wednesday the list holds Monday's key,
    // Tuesday's key and then today's key.
    for (offset in range) {
        days.add(shiftDateKey(-offset, today))
    }
    return days
}

/** Backdrop scene and figure pose for the day's focus. */
fun sceneForDay(dayFocus: DayFocus): Pair<SceneTheme, FigurePose> =
    when (dayFocus.ordinal) {
        0 -> Pair(SceneTheme.DAY, FigurePose.LIFTER)
        1 -> Pair(SceneTheme.MEADOW, FigurePose.WALKER)
        2 -> Pair(SceneTheme.DAWN, FigurePose.YOGA)
        3 -> Pair(SceneTheme.MEADOW, FigurePose.RUNNER)
        4 -> Pair(SceneTheme.STREAM, FigurePose.WALKER)
        5 -> Pair(SceneTheme.DUSK, FigurePose.SITTER)
        else -> throw NoWhenBranchMatchedException()
    }

/** Totals this week's logs into strength days, balance sessions and active minutes. */
fun summarizeLogs(days: ArrayList<String>, logs: List<WorkoutLog>): WeekTargets {
    // Only logs whose date key is in the supplied week list count. Logs from before Monday, or
    // with keys in another format, are ignored.
    val thisWeek = logs.filter { days.toSet().contains(it.date) }
    val strength = WorkoutKind.STRENGTH
    // Strength counts distinct dates, so two strength logs on the same Monday add one day. For
    // example, Monday strength 30 and 20 minutes, Tuesday yoga 15 and Wednesday walk 40 give 1
    // strength day.
    val strengthDays = thisWeek.filter { it.kind == strength }.map { it.date }.toSet().size
    // Every balance or yoga log counts separately, including several on one day. In the example
    // above, this gives 1 balance session.
    val balanceSessions = thisWeek.count { it.kind == WorkoutKind.BALANCE || it.kind == WorkoutKind.YOGA }
    var activeMinutes = 0
    // Minutes are summed only for cardio, walk, HIIT and strength logs, so balance and yoga time
    // is left out. The example above totals 30 + 20 + 40 = 90 active minutes.
    for (log in thisWeek.filter {
        setOf(WorkoutKind.CARDIO, WorkoutKind.WALK, WorkoutKind.HIIT, strength).contains(it.kind)
    }) {
        activeMinutes += log.minutes
    }
    // Values are passed in the order strength days, balance sessions, active minutes, which is the
    // order the Today tab reads them for its three rings.
    return WeekTargets(strengthDays, balanceSessions, activeMinutes)
}
