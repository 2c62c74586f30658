/*
 * Renders the workout program flow: a catalog of programs, one program's day plan, and a
 * full-screen runner that counts through one day's steps. Progress everywhere comes from
 * state.completedDays, whose entries have the form "planId:day", so the list cards, the entry
 * card, the week grid and the day card all agree on what is done. In ProgramScreen, choosing a day
 * sets playingDay, which replaces the whole screen with ProgramOverview until it reports back. On
 * finishing, onDone records the day through the view model; leaving early records nothing. Lock
 * rules depend on the next undone day and, past the third day, on premium access.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay

/**
 * Amber used for the countdown digits (unless premiumDark is set) and as the base colour that
 * accentTrack turns into the runner's progress bar colour.
 */
val TimerAmber = Color(0xFFFBBF24)

/** Runs one program day step by step, with a countdown for each step. */
@Composable
fun ProgramOverview(
    plan: ProgramPlan,
    dayNumber: Int,
    intensity: PlanIntensity,
    gender: Gender,
    stage: MenopauseStage,
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    // Keyed only on plan id and day, so the step list is built once per day run; sessions must not
    // be empty, because first() just below throws NoSuchElementException on an empty list.
    val sessions = remember(plan.id, dayNumber) { WorkoutCatalog.buildSessions(plan, dayNumber, intensity) }
    // The state holders themselves are kept, and not only the delegated values, so the same
    // objects can be handed to CountdownTimer2, which can then read and write index, seconds left
    // and pause.
    val indexState = remember { mutableIntStateOf(0) }
    var index by indexState
    val leftState = remember { mutableIntStateOf(sessions.first().seconds) }
    var left by leftState
    val pausedState = remember { mutableStateOf(false) }
    var paused by pausedState
    var confirmExit by remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keeps the display awake for as long as the runner is on screen and clears the flag when it
    // leaves composition, so other screens are not kept awake.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }

    // Derived on each composition: true once index has moved past the last step, whether by the
    // timer or by Skip.
    val finished = index >= sessions.size

    val context = LocalContext.current
    // Starts image preloading once per plan and day; it is not restarted when the step changes.
    LaunchedEffect(plan.id, dayNumber) {
        preloadStepImages(context, sessions, gender)
    }

    // Reads the spoken-coaching preference once; if the preferences read throws, runCatching falls
    // back to true, matching the stored default.
    var voiceOn by remember {
        mutableStateOf(
            runCatching {
                context.applicationContext.getSharedPreferences("training_voice", Context.MODE_PRIVATE)
                    .getBoolean("spoken_coaching", true)
            }.getOrDefault(true),
        )
    }
    val voice = rememberTrainingVoice()
    // SideEffect runs after every successful composition, so the voice object always sees the
    // latest toggle value.
    SideEffect { voice.speakEnabled(voiceOn) }

    // Re-runs on every index change, from the timer or from Skip, including the final change that
    // makes finished true.
    LaunchedEffect(index) {
        voice.announce(sessions, index, dayNumber)
    }

    // Only pausing stops speech; resuming does not re-announce, because the announcement effect is
    // keyed on index alone.
    LaunchedEffect(paused) {
        if (paused) voice.stop()
    }

    // Counts the current step down and moves on to the next one when it reaches zero.
    LaunchedEffect(index, paused) {
        // Restarts whenever index or paused changes, so the finished flag passed in is always the
        // value for the current index.
        CountdownTimer2(finished, voice, sessions, pausedState, leftState, indexState).run()
    }

    // Once the day is finished, the handler is disabled and system back goes to the enclosing
    // navigation without the dialog.
    BackHandler(enabled = !finished) { confirmExit = true }

    if (confirmExit) {
        val dialogColor = solidSurface
        // The percentage uses integer division: at index 3 of 8 steps it reads 3 * 100 / 8 = 37%.
        AlertDialog(
            onDismissRequest = { confirmExit = false },
            title = { Text("End your session?") },
            text = {
                Text("You're ${index * 100 / sessions.size}% through. A day you don't finish isn't saved.")
            },
            confirmButton = {
                TextButton(onClick = {
                    confirmExit = false
                    onBack()
                }) { Text("Stop") }
            },
            dismissButton = { TextButton(onClick = { confirmExit = false }) { Text("Keep going") } },
            containerColor = dialogColor,
        )
    }

    val accent = accentTrack(TimerAmber)
    Column(
        modifier = Modifier.fillMaxSize().background(bgDark).padding(start = 20.dp, end = 20.dp, top = 40.dp, bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // After the last step, close leaves at once; before that, it opens the same
            // confirmation as system back.
            IconButton(onClick = {
                if (finished) {
                    onBack()
                } else {
                    confirmExit = true
                }
            }) {
                Icon(Icons.Default.Close, contentDescription = null, tint = textPrimary)
            }
            Spacer(Modifier.weight(1f))
            // minOf keeps the counter in range once finished: with 8 steps, index 8 shows "8 / 8",
            // not "9 / 8".
            Text("Day $dayNumber · ${minOf(index + 1, sessions.size)} / ${sessions.size}", color = textMuted, fontSize = 13.sp)
            // The write uses apply, which saves in the background; turning the voice off also cuts
            // off any phrase being spoken.
            VoiceToggle(enabled = voiceOn, onToggle = {
                voiceOn = !voiceOn
                context.applicationContext.getSharedPreferences("training_voice", Context.MODE_PRIVATE)
                    .edit().putBoolean("spoken_coaching", voiceOn).apply()
                if (!voiceOn) voice.stop()
            })
        }
        Spacer(Modifier.height(8.dp))
        // Counts completed steps, so the bar is empty on the first step and reaches 1.0 only when
        // index equals sessions.size.
        ProgressBar(fraction = index.toFloat() / sessions.size, color = accent, modifier = Modifier.fillMaxWidth())
        TrainingVoiceHint(voice = voice, enabled = voiceOn, modifier = Modifier.padding(top = 8.dp))
        Spacer(Modifier.height(12.dp))

        if (!finished) {
            // Safe to index here because finished is false, which means index < sessions.size.
            val current = sessions[index]
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        if (LocalStripEmoji.current) Brush.verticalGradient(
                            listOf(Color(0xFF47434F), Color(0xFF34313B), Color(0xFF29272F)),
                        ) else SolidColor(bgSurface),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // Match a figure move by its exact key, then by the part before the first underscore.
                val names = FigureExercises.names
                // names maps a figure name to a move key, so the search runs over values and the
                // match's map key becomes ex. Example: for current.key "squat_slow" with no exact
                // match, an entry whose value is "squat" matches, because both give "squat" before
                // the underscore; a key with no underscore compares whole.
                val ex = names.entries.firstOrNull { it.value == current.key }?.key
                    ?: names.entries.firstOrNull {
                        it.value.substringBefore('_') == current.key.substringBefore('_')
                    }?.key
                // The style depends only on gender and menopause stage; the last argument is
                // fixed.
                val style = FigureExercises.styleFor(gender, stage, 0)
                val resting = current.isRest
                // The trainer animates only during a move that is not paused; rest steps and
                // pauses hold it still.
                val movePlaying = !paused && !resting
                // TrainerMotion gets the step's image URL, playing flag and name, plus whether a
                // drawn figure exists; its content lambda draws the figure when one matched and
                // otherwise falls back to the cropped remote image.
                TrainerMotion(
                    WorkoutCatalog.imageUrl(current.key, gender),
                    movePlaying,
                    Modifier.fillMaxSize(),
                    WorkoutCatalog.displayName(current.key),
                    ex != null,
                ) { contentModifier ->
                    if (ex != null) {
                        HumanFigure(ex, style, contentModifier, !paused && !current.isRest)
                    } else {
                        RemoteImage(WorkoutCatalog.imageUrl(current.key, gender), contentModifier, WorkoutCatalog.displayName(current.key), ContentScale.Crop)
                    }
                }
                // During rest, a translucent black layer covers the trainer with the word "Rest".
                if (resting) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color(0x99000000)),
                        contentAlignment = Alignment.Center,
                    ) { Text("Rest", color = Color.White, fontSize = 32.sp, fontWeight = FontWeight.ExtraBold) }
                }
            }

            Spacer(Modifier.height(12.dp))
            val title = WorkoutCatalog.displayName(current.key)
            // On a rest step, the step's own key supplies the name shown after "Up next".
            Text(if (current.isRest) "Up next: $title" else title, color = textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            // The round line appears only for moves repeated more than once.
            if (current.rounds > 1) Text("Round ${current.round} of ${current.rounds}", color = textMuted, fontSize = 13.sp)
            // From 60 seconds up, the time shows as minutes and seconds: 75 gives "1:15", 60 gives
            // "1:00"; below that, only the number shows, so 45 gives "45".
            Text(
                if (left >= 60) "%d:%02d".format(left / 60, left % 60) else "$left",
                color = if (premiumDark) goldText else TimerAmber,
                fontSize = 56.sp,
                fontWeight = FontWeight.ExtraBold,
            )

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Toggling pause restarts the countdown effect, and on pause also stops speech.
                OutlinedButton(onClick = { paused = !paused }, shape = RoundedCornerShape(14.dp)) {
                    Icon(if (paused) Icons.Default.PlayArrow else Icons.Default.Pause, contentDescription = null, modifier = Modifier.size(18.dp))
                    Spacer(Modifier.width(6.dp)); Text(if (paused) "Go on" else "Pause")
                }
                // The lambda reads back the new index before using it. A skip on the last step
                // leaves left unchanged and makes finished true. Otherwise the next step's full
                // duration is loaded, and the index change restarts both the announcement and the
                // countdown.
                OutlinedButton(onClick = {
                    index += 1
                    if (index < sessions.size) {
                        left = sessions[index].seconds
                    }
                }, shape = RoundedCornerShape(14.dp)) {
                    Text("Skip")
                }
            }
        } else {
            Spacer(Modifier.weight(1f))
            Text("🎉", fontSize = 64.sp)
            Text("Day $dayNumber done!", color = textPrimary, fontSize = 26.sp, fontWeight = FontWeight.ExtraBold)
            Text("Well done. Drink some water and take a breath.", color = textMuted, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.weight(1f))
            // onDone is the only path that reports the day as finished; the caller decides what to
            // save.
            Button(
                onClick = onDone,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = accentFill(BrandAccent), contentColor = Color.White),
            ) { Text("Done") }
        }
    }
}

/**
 * Shows one program's details, the selected day's card, a week-by-week day grid and a reset
 * option, and swaps in ProgramOverview while a day is being played.
 */
@Composable
fun ProgramScreen(
    viewModel: AppViewModel,
    state: AppState,
    programId: String,
    onOpenReading: (ScriptureRef) -> Unit,
    onBack: () -> Unit,
) {
    // An unknown program id schedules one call to onBack and draws nothing in the meantime.
    val plan = WorkoutCatalog.findProgram(programId)
    if (plan == null) {
        LaunchedEffect(Unit) { onBack() }
        return
    }
    val user = state.user
    val faith = user.faithMode.isFaith()
    // allDone holds when the returned next day lies past the plan's last day.
    val nextDay = WorkoutCatalog.nextUndoneDay(plan, state.completedDays)
    val allDone = nextDay > plan.totalDays
    // Reset when programId changes; the clamp keeps the selection on a real day, so in a finished
    // 28-day plan, a nextDay of 29 selects day 28.
    var selectedDay by remember(programId) { mutableStateOf(minOf(nextDay, plan.totalDays)) }
    // null shows the program page; a day number hands the whole screen to the runner for that day.
    var playingDay by remember { mutableStateOf<Int?>(null) }
    var confirmReset by remember { mutableStateOf(false) }

    val dayToPlay = playingDay
    if (dayToPlay != null) {
        // Recomputed on every composition and not remembered; ProgramOverview ignores later changes
        // because its sessions are not keyed on intensity.
        val intensity = IntensityAdvisor.suggest(plan, state).first
        // Leaving the runner early only clears playingDay. Finishing saves the day through the
        // view model first, then moves the selection to the next day, capped at the last day.
        ProgramOverview(
            plan,
            dayToPlay,
            intensity,
            user.gender,
            user.menopauseStage,
            onBack = { playingDay = null },
            onDone = {
                viewModel.completeProgramDay(plan, dayToPlay)
                playingDay = null
                selectedDay = minOf(dayToPlay + 1, plan.totalDays)
            },
        )
        // Returning here keeps the program page and the reset dialog from composing under the
        // runner.
        return
    }

    // Scrolling page: header, optional safety note, the selected day's card, one grid row per
    // week, and the reset button.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(bgDark),
        contentPadding = PaddingValues(bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column(Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 8.dp)) {
                Text("‹ Programs", modifier = Modifier.clickable(onClick = onBack), color = textMuted, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(10.dp))
                GlassCard(Modifier.fillMaxWidth(), borderColor = HeaderTint, glow = true) {
                    Text(
                        "${plan.emoji} ${formatTitle(if (faith) plan.faithTitle else plan.title)}",
                        color = textPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Light,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(if (faith) plan.faithDescription else plan.description, color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
                    Spacer(Modifier.height(10.dp))
                    // The progress bar fills as done / totalDays, for example 7 of 28 gives 0.25.
                    val done = WorkoutCatalog.countDone(plan, state.completedDays)
                    ProgressBar(fraction = done.toFloat() / plan.totalDays, color = programAccent(), modifier = Modifier.fillMaxWidth())
                    Spacer(Modifier.height(4.dp))
                    val total = plan.totalDays
                    Text(
                        if (allDone) "All $total days done. Well done! 🎉" else "$done of $total days done",
                        color = harmonyAccent,
                        fontSize = 12.sp,
                    )
                }
            }
        }

        // The safety card is added only for plans that have a note.
        plan.safetyNote?.let { note ->
            item {
                GlassCard(Modifier.padding(horizontal = 20.dp), Color(0x33F59E0B)) {
                    Text("⚠️ Before you start", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Text(note, color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                }
            }
        }

        item {
            val day = selectedDay
            // Day numbers are 1-based and seven to a week: day 10 gives week index 1 and day slot
            // 2. Both indices are clamped, so a day past the last week reads the last week's
            // entries.
            val weekIndex = (day - 1) / 7
            val reading = plan.weeks[weekIndex.coerceIn(0, plan.weeks.size - 1)].days[((day - 1) % 7).coerceIn(0, 6)]
            val week = plan.weeks[weekIndex.coerceIn(0, plan.weeks.size - 1)]
            // Remembered on the plan and the fitness fields that feed the advice, so the
            // suggestion is recomputed only when one of them changes.
            val (intensity, reason) = remember(plan.id, state.fitnessLevel, state.fitnessGoal, state.recentEffort, state.workoutHistory) {
                IntensityAdvisor.suggest(plan, state)
            }
            // Unlike the runner's list, this one is keyed on intensity too, so the summary follows
            // a changed suggestion.
            val steps = remember(plan.id, day, intensity) { WorkoutCatalog.buildSessions(plan, day, intensity) }
            // Uses the same "planId:day" key that the rest of the file reads from completedDays.
            val done = state.completedDays.contains("${plan.id}:$day")
            // Only days after the first undone day are locked: with nextDay 5, day 5 can start and
            // day 6 is locked.
            val locked = day > nextDay
            GlassCard(Modifier.padding(horizontal = 20.dp)) {
                Text(
                    "Week ${(day - 1) / 7 + 1} · ${if (faith) week.faithTitle else week.title}",
                    color = goldText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    if (plan.isRestDay(day)) "Day $day · Rest walk" else "Day $day",
                    color = textPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                val summary = if (plan.isRestDay(day)) {
                    "An easy walk and a long stretch."
                } else {
                    // Adding 30 before dividing rounds to the nearest minute: 450 s gives 480 / 60
                    // = 8; a 20 s day gives 0, which the floor raises to 1.
                    val minutes = ((steps.sumOf { it.seconds } + 30) / 60).coerceAtLeast(1)
                    // Counts every non-rest step, so a move done in three rounds counts three
                    // times.
                    val moves = steps.count { !it.isRest }
                    "About $minutes minutes · $moves moves"
                }
                Text(summary, color = textMuted, fontSize = 13.sp)
                // The intensity reason shows only on a day that can be started now.
                if (!done && !locked && reason != null) {
                    Text(
                        (if (intensity == PlanIntensity.LIGHTER) "🌿 " else "💪 ") + reason,
                        color = goldText,
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                    )
                }
                Spacer(Modifier.height(10.dp))
                if (faith) {
                    // Parsing is remembered per reference string; if it yields nothing, no reading
                    // chip is shown.
                    val refs = remember(reading.reference) { ScriptureRefs.parse(reading.reference) }
                    Text("📖 ${reading.reference}", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                    Text(reading.text, color = textSecondary, fontSize = 14.sp, fontStyle = FontStyle.Italic, lineHeight = 20.sp)
                    refs.firstOrNull()?.let { ref ->
                        AssistChip(
                            onClick = { onOpenReading(ref) },
                            label = { Text("Read ${ref.book} ${ref.chapter}") },
                        )
                    }
                    // The weekly prayer shows on the first day of each week and on rest days.
                    if ((day - 1) % 7 == 0 || plan.isRestDay(day)) {
                        Spacer(Modifier.height(6.dp))
                        Text("🙏 Prayer for this week", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        Text(week.prayer, color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp)
                    }
                } else {
                    val thoughts = WorkoutCatalog.tips
                    // Tips cycle by day: with 5 tips, day 7 uses tip (7 - 1) % 5 = 1. The list
                    // must not be empty, since the modulo would then divide by zero.
                    Text("💭 ${thoughts[(day - 1) % thoughts.size]}", color = textSecondary, fontSize = 14.sp, lineHeight = 20.sp)
                }
                Spacer(Modifier.height(12.dp))
                // Thumbnails show each move once, in first-seen order, and at most five of them,
                // in equal-width columns.
                val moveKeys = steps.filter { !it.isRest }.map { it.key }.distinct()
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    for (key in moveKeys.take(5)) {
                        Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                            Box(Modifier.fillMaxWidth().aspectRatio(0.8f).clip(RoundedCornerShape(10.dp))) {
                                RemoteImage(WorkoutCatalog.imageUrl(key, user.gender), Modifier.fillMaxSize(), WorkoutCatalog.displayName(key))
                            }
                            Text(
                                WorkoutCatalog.displayName(key),
                                color = textMuted,
                                fontSize = 10.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 12.sp,
                                maxLines = 2,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(12.dp))
                // done is checked before locked, so a finished day past the first undone one (day
                // 4 done while day 3 is not) offers a replay instead of the lock message.
                when {
                    done -> OutlinedButton(onClick = { playingDay = day }, modifier = Modifier.fillMaxWidth()) {
                        Text("Do this day again")
                    }
                    locked -> Text("Finish day $nextDay first.", color = textMuted, fontSize = 13.sp)
                    else -> {
                        // The first three days of every program are free.
                        val unlocked = day <= 3 ||
                            hasFeature(user, PremiumFeature.DEVOTIONAL_PLANS) ||
                            hasAccess(user, PremiumFeature.WALK_PLUS)
                        // The button is disabled past day 3 without either premium access; its
                        // label runs the same test to show the lock.
                        Button(
                            onClick = {
                                playingDay = day
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = unlocked,
                            shape = RoundedCornerShape(14.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = programAccent(), contentColor = OnAccent),
                        ) {
                            dayStartButtonLabel(day, state, this)
                        }
                    }
                }
            }
        }

        // Each week row numbers its days from weekIndex * 7 + 1: in the second week, slot 0 is day
        // 8. The circle colour is chosen in this order: selected, then done, then the default
        // surface.
        itemsIndexed(plan.weeks) { weekIndex, week ->
            Column(Modifier.padding(horizontal = 20.dp)) {
                Text(
                    "Week ${weekIndex + 1} · ${if (faith) week.faithTitle else week.title}",
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(6.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
                    for (i in week.days.indices) {
                        val day = weekIndex * 7 + i + 1
                        val done = state.completedDays.contains(plan.id + ":" + day)
                        val circleColor = when {
                            day == selectedDay -> BrandAccent
                            done -> Color(0xFF059669)
                            else -> bgSurface
                        }
                        // Any day can be selected, even a locked one; the lock is applied only by
                        // the day card's buttons.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f)
                                .clip(CircleShape)
                                .background(circleColor)
                                .clickable { selectedDay = day },
                            contentAlignment = Alignment.Center,
                        ) {
                            // A selected done day shows its number or walk icon instead of the
                            // check, so the selection stays readable.
                            Text(
                                if (done && day != selectedDay) "✓" else if (plan.isRestDay(day)) "🚶" else day.toString(),
                                color = if (day != selectedDay && !done) textMuted else Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
        }

        item {
            // Only opens the confirmation; nothing is cleared until Reset is pressed.
            TextButton(onClick = { confirmReset = true }, modifier = Modifier.padding(horizontal = 12.dp)) {
                Text("Start over")
            }
        }
    }

    // A reset clears progress through the view model and moves the selection back to day 1, so
    // nextDay and the grid recompute from the cleared state.
    if (confirmReset) {
        AlertDialog(
            onDismissRequest = { confirmReset = false },
            title = { Text("Start this program over?") },
            text = { Text("Your progress in this program will be cleared.") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.resetProgram(plan)
                    selectedDay = 1
                    confirmReset = false
                }) { Text("Reset") }
            },
            dismissButton = { TextButton(onClick = { confirmReset = false }) { Text("Cancel") } },
        )
    }
}

/**
 * Entry card that points to the first program in progress, or to the program list when none is in
 * progress.
 */
@Composable
fun ProgramsEntryCard(state: AppState, onOpen: (String?) -> Unit, modifier: Modifier = Modifier) {
    val faith = state.user.faithMode.isFaith()
    // The first program that is started but not finished.
    val active = WorkoutCatalog.programs.firstOrNull { program ->
        val total = program.totalDays
        val done = WorkoutCatalog.countDone(program, state.completedDays)
        done in 1 until total
    }
    // Passes the active program's id, or null when none is in progress, so the caller can choose
    // where to go.
    GlassCard(modifier.padding(horizontal = 20.dp).fillMaxWidth().clickable { onOpen(active?.id) }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(active?.emoji ?: "🏋️", fontSize = 28.sp)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                if (active != null) {
                    // The next day shown here comes from the same nextUndoneDay rule the program
                    // page uses.
                    val day = WorkoutCatalog.nextUndoneDay(active, state.completedDays)
                    Text(if (faith) active.faithTitle else active.title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    Text("Day $day of ${active.totalDays} is ready", color = textMuted, fontSize = 12.sp)
                } else {
                    Text(if (faith) "Faith + fitness programs" else "Fitness programs", color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                    Text(
                        if (faith) "Short workouts with a passage and a prayer each day" else "Short workouts that build week by week",
                        color = textMuted,
                        fontSize = 12.sp,
                    )
                }
            }
            Text("›", color = textMuted, fontSize = 22.sp)
        }
    }
}

/**
 * Lists every catalog program with its done count; tapping one passes its id to onOpenProgram.
 */
@Composable
fun ProgramsScreen(state: AppState, onOpenProgram: (String) -> Unit, onBack: () -> Unit) {
    val faith = state.user.faithMode.isFaith()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(bgDark),
        contentPadding = PaddingValues(bottom = 100.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Column(Modifier.fillMaxWidth().padding(start = 20.dp, top = 48.dp, end = 20.dp, bottom = 8.dp)) {
                Text("‹ Back", modifier = Modifier.clickable(onClick = onBack), color = textMuted, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                Spacer(Modifier.height(10.dp))
                GlassCard(Modifier.fillMaxWidth(), borderColor = HeaderTint, glow = true) {
                    Text(
                        if (faith) "FAITH + FITNESS" else "FITNESS PROGRAMS",
                        color = harmonyAccent,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 1.4.sp,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(if (faith) "Faith + fitness" else "Programs", color = textPrimary, fontSize = 26.sp, fontWeight = FontWeight.Light)
                    HarmonyItalicAccent("strength & rhythm week by week", Modifier, 18, TextAlign.Start)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        if (faith) {
                            "A few weeks of short workouts with a trainer, a passage to read each day and a prayer for each week. The first 3 days of every program are free."
                        } else {
                            "A few weeks of short workouts with a trainer and one thought a day. The first 3 days of every program are free."
                        },
                        color = textSecondary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp,
                    )
                }
            }
        }
        // Each card reads its done count straight from completedDays, so it matches the program
        // page.
        items(WorkoutCatalog.programs) { program ->
            val done = WorkoutCatalog.countDone(program, state.completedDays)
            GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth().clickable { onOpenProgram(program.id) }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(program.emoji, fontSize = 28.sp)
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(if (faith) program.faithTitle else program.title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                        Text("$done of ${program.totalDays} days done", color = textMuted, fontSize = 12.sp)
                    }
                    Text("›", color = textMuted, fontSize = 22.sp)
                }
            }
        }
    }
}

/** The label of a program day's Start button: "Start day N", locked past the free days without the plan. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun dayStartButtonLabel(day: Int, state: AppState, scope: RowScope): Any {
    // Same test as the Start button's unlocked, so the lock label shows exactly when
    // the button is disabled.
    val label = if (day > 3 &&
        !hasFeature(state.user, PremiumFeature.DEVOTIONAL_PLANS) &&
        !hasAccess(state.user, PremiumFeature.WALK_PLUS)
    ) {
        "🔒 Start day $day · ${if (state.user.faithMode.isFaith()) "Faith" else "Fitness"} plan"
    } else {
        "Start day $day"
    }
    // The label is composed inside the caller's Button content, so it is laid out in that button's
    // row.
    Text(label, color = OnAccent, fontWeight = FontWeight.Bold)
    return Unit
}
