// The daily coach (coach) and a guided workout's player (coach_routine/{id}), over DailyPlanner's plan, the guided workouts and the coach log.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** A coach screen's frame: the top bar over a scrolling column. */
@Composable
internal fun CoachPage(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    // The scroll sits on the outer column, so the top bar scrolls away with the content instead of
    // staying pinned.
    Column(Modifier.fillMaxSize().background(BgDark).verticalScroll(rememberScrollState())) {
        FreedomTopBar(title, onBack)
        // Only side and bottom padding is added, so content starts right under the bar, with items
        // 12 dp apart.
        Column(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { content() }
    }
}

/**
 * Bold text uses the primary colour and SemiBold, plain text the secondary colour. Line height is
 * the size plus 6, so 14 sp text gets 20 sp lines.
 */
@Composable
internal fun CoachText(text: String, size: Int = 14, bold: Boolean = false) =
    Text(text, color = if (bold) TextPrimary else TextSecondary, fontSize = size.sp, lineHeight = (size + 6).sp,
        fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal)

/** Adds a finished guided workout to the coach log (COACH_LOG, as JournalUtils.parseReminders reads it back). */
fun AppViewModel.logGuidedWorkout(workout: GuidedWorkout) {
    // Runs on the view model's scope, so the write is not tied to the composable that finished the
    // workout.
    viewModelScope.launch {
        // The old log is read and the new one written inside one DataStore edit, so two entries
        // logged close together both land.
        dataStore.edit { prefs ->
            val log = JSONArray(prefs[PrefKeys.COACH_LOG] ?: "[]")
            // Each entry holds the day key d, the workout id, the category name k, minutes and the
            // epoch time t. min is at least 1, so a workout whose totalMinutes is 0 is logged as
            // 1.
            log.put(JSONObject().put("d", StreakRewards.todayKey()).put("id", workout.id).put("k", workout.category.name)
                .put("min", maxOf(1, workout.totalMinutes)).put("t", System.currentTimeMillis()))
            prefs[PrefKeys.COACH_LOG] = log.toString()
        }
    }
}

/** The daily coach: today's zone and why, today's workout, the devotional, and every guided workout. */
@Composable
fun DailyCoachScreen(vm: AppViewModel, state: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) {
    val plan = rememberCoachPlan(state)
    CoachPage("Daily Coach", onBack) {
        CoachText(if (isFaithMode(state)) "One short, personal plan for today that blends movement, faith and rest."
            else "One short, personal plan for today that blends movement, mindfulness and rest.")
        GlassCard(Modifier.fillMaxWidth()) {
            CoachText("Today", 12)
            CoachText(readableName(plan.zone.name), 18, true)
            for (reason in plan.reasons) CoachText("• $reason")
            // When the plan asks for a check-in, five chips set today's energy from 1 to 5 through
            // editTodayCheckIn. No chip shows as selected.
            if (plan.needsCheckIn) {
                CoachText("Check in: your energy today, 1 to 5. The plan adapts as you complete things.")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (energy in 1..5) ChoiceChip(energy.toString(), false) { vm.editTodayCheckIn { it.copy(energy = energy) } }
                }
            } else {
                // Otherwise the last check-in dated today is shown, but only when its energy is in
                // 1..5, so a check-in without a valid energy shows nothing.
                state.checkIns.lastOrNull { it.date == StreakRewards.todayKey() }?.let { if (it.energy in 1..5) CoachText("Checked in today: energy " + it.energy + " of 5") }
            }
        }
        val done = todaySessionFor(state)
        GlassCard(Modifier.fillMaxWidth()) {
            // The plan's routine id may match no guided workout. The card then shows only its two
            // headings, with no title and no Start button.
            val workout = GuidedWorkouts.find(plan.routine.id)
            CoachText("Today's workout", 12)
            CoachText("Start a guided routine in one tap.")
            if (workout != null) {
                CoachText(workout.title, 18, true)
                CoachText(workout.totalMinutes.toString() + " min · " + workout.category.label)
                // Shows Done today only when today's session is this same workout; a different
                // workout done today does not mark it.
                if (done != null && done.first.id == workout.id) CoachText("Done today ✓", 14, true)
                Button({ onNavigate("coach_routine/" + workout.id) }) { Text("Start") }
            }
        }
        GlassCard(Modifier.fillMaxWidth()) {
            CoachText("Today's word", 12)
            CoachText(plan.devotional.title, 16, true)
            CoachText(plan.devotional.subtitle)
        }
        CoachText("All workouts", 16, true)
        for (workout in GuidedWorkouts.all) {
            OutlinedButton({ onNavigate("coach_routine/" + workout.id) }, Modifier.fillMaxWidth()) {
                Text(workout.title + " · " + workout.totalMinutes + " min")
            }
        }
    }
}

/** The spoken coaching of a guided workout's player. */
object CoachScreens {
    /** Says [text] while voice cues are on. */
    @Suppress("UNUSED_PARAMETER")
    fun speakCoachText(audio: AudioFeedbackPlayer, scope: CoroutineScope, cuesOn: MutableState<Boolean>, soundOn: MutableState<Boolean>,
                       autoRead: MutableState<Boolean>, context: Context, text: String) {
        // Only cuesOn decides whether anything is spoken.
        if (cuesOn.value) audio.speak(text)
    }

    /** Names the step at [index] as it starts. */
    fun announceStep(exercises: List<ExerciseItem>, audio: AudioFeedbackPlayer, scope: CoroutineScope, cuesOn: MutableState<Boolean>,
                     soundOn: MutableState<Boolean>, autoRead: MutableState<Boolean>, context: Context, index: Int) {
        // index must lie within exercises, or the list read throws.
        speakCoachText(audio, scope, cuesOn, soundOn, autoRead, context, exercises[index].name)
    }

    /** The walk tab's coach card (DailyCoachCard). */
    @JvmStatic
    @Composable
    fun DailyCoachCard(u: AppState, onNavigateTool: (Int) -> Unit, onRefresh: () -> Unit) = unnamed.DailyCoachCard(u, onNavigateTool, onRefresh)
}

/** The routine a player's session plays, which its end reports: the routine itself. */
val CoachRoutine.routine: CoachRoutine get() = this

/**
 * A guided workout's player: its steps, and once started the current step with its seconds left
 * (workoutTimerLoop moves on each step); the last step's end, or Finish, logs the workout.
 */
@Composable
fun CoachRoutineScreen(vm: AppViewModel, id: String, onBack: () -> Unit) {
    // An id that is not in the library gives null, and the page then shows a message instead of
    // the player.
    val workout = GuidedWorkouts.find(id)
    val context = LocalContext.current
    val audio = remember { AudioFeedbackPlayer(context) }
    val scope = rememberCoroutineScope()
    // The player begins stopped. stopped and done together pick the view: done shows the end,
    // neither set shows the running step, and otherwise the Start or Resume buttons show.
    val stopped = remember { mutableStateOf(true) }
    val done = remember { mutableStateOf(false) }
    val completeReported = remember { mutableStateOf(false) }
    val index = remember { mutableIntStateOf(0) }
    // Starts at the first step's seconds, or 0 when the workout has no steps.
    val remaining = remember { mutableIntStateOf(workout?.steps?.firstOrNull()?.seconds ?: 0) }
    val cuesOn = remember { mutableStateOf(true) }
    val soundOn = remember { mutableStateOf(true) }
    val autoRead = remember { mutableStateOf(true) }
    // Set on the first press, so the first step is announced once and later presses read Resume.
    var started by remember { mutableStateOf(false) }
    CoachPage(workout?.title ?: "Daily Coach", onBack) {
        if (workout == null) {
            CoachText("This workout isn't in the library.")
            // Returns from the page content, so for an unknown id nothing below runs, not even the
            // timer effect.
            return@CoachPage
        }
        val log = { _: CoachRoutine -> vm.logGuidedWorkout(workout) }
        // completeReported is shared with workoutTimerLoop, so whichever of the timer or Finish
        // ends the workout first logs it, and any later Finish adds no second entry.
        val finish = {
            stopped.value = true
            done.value = true
            if (!completeReported.value) {
                completeReported.value = true
                log(CoachRoutine(workout.id))
            }
        }
        // Keyed on index, stopped and done, so the loop restarts when the step moves on, when the
        // player pauses or resumes, and when it ends. Compose cancels the previous run at each
        // restart.
        LaunchedEffect(index.intValue, stopped.value, done.value) {
            workoutTimerLoop(audio, workout.steps, log, CoachRoutine(workout.id), stopped, done, remaining, index, scope,
                cuesOn, soundOn, autoRead, context, completeReported)
        }
        // True only between a Start or Resume and the next Pause or finish.
        val running = !stopped.value && !done.value
        GlassCard(Modifier.fillMaxWidth()) {
            CoachText(workout.totalMinutes.toString() + " min · " + workout.category.label, 12)
            for ((i, step) in workout.steps.withIndex()) {
                // The current step is bold only while running, so a paused player highlights no
                // step.
                CoachText((i + 1).toString() + ". " + step.name + " · " + step.seconds + " s" + (if (step.isRest) " (rest)" else ""), 14, running && i == index.intValue)
            }
        }
        when {
            done.value -> {
                CoachText("Workout complete. Well done.", 18, true)
                OutlinedButton(onBack) { Text("Back to the coach") }
            }
            running -> {
                CoachText(workout.steps[index.intValue].name, 20, true)
                CoachText(remaining.intValue.toString() + " s left", 16)
                // Pause only sets stopped; index and remaining are left as they are for Resume.
                Button({ stopped.value = true }) { Text("Pause") }
                OutlinedButton(finish) { Text("Finish") }
            }
            else -> {
                Button({
                    // Step 0 is announced only on the first Start; a Resume announces nothing
                    // here.
                    if (!started) CoachScreens.announceStep(workout.steps, audio, scope, cuesOn, soundOn, autoRead, context, 0)
                    started = true
                    // Clearing stopped changes the effect's key, which starts the timer loop.
                    stopped.value = false
                }) { Text(if (started) "Resume" else "Start") }
                OutlinedButton(finish) { Text("Finish") }
            }
        }
    }
}
