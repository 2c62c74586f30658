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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** A coach screen's frame: the top bar over a scrolling column. */
@Composable
internal fun CoachPage(title: String, onBack: () -> Unit, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxSize().background(BgDark).verticalScroll(rememberScrollState())) {
        FreedomTopBar(title, onBack)
        Column(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) { content() }
    }
}

@Composable
internal fun CoachText(text: String, size: Int = 14, bold: Boolean = false) =
    Text(text, color = if (bold) TextPrimary else TextSecondary, fontSize = size.sp, lineHeight = (size + 6).sp,
        fontWeight = if (bold) FontWeight.SemiBold else FontWeight.Normal)

/** What the coach calls each zone. */
private fun zoneLabel(zone: EnergyLevel) = when (zone) {
    EnergyLevel.HIGH -> "A strong day: push a little"
    EnergyLevel.STEADY -> "A steady day"
    EnergyLevel.LOW -> "Take it easy today"
    EnergyLevel.RECOVER -> "A rest day: recover"
}

/** Adds a finished guided workout to the coach log (COACH_LOG, as JournalUtils.parseReminders reads it back). */
fun AppViewModel.logGuidedWorkout(workout: GuidedWorkout) {
    viewModelScope.launch {
        dataStore.edit { prefs ->
            val log = JSONArray(prefs[PrefKeys.COACH_LOG] ?: "[]")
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
        GlassCard(Modifier.fillMaxWidth()) {
            CoachText("Today", 12)
            CoachText(zoneLabel(plan.zone), 18, true)
            for (reason in plan.reasons) CoachText("• $reason")
            if (plan.needsCheckIn) {
                CoachText("Check in on how you feel and the plan fits today better.")
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (energy in 1..5) ChoiceChip(energy.toString(), false) { vm.editTodayCheckIn { it.copy(energy = energy) } }
                }
            } else {
                state.checkIns.lastOrNull { it.date == StreakRewards.todayKey() }?.let { if (it.energy in 1..5) CoachText("Checked in today: energy " + it.energy + " of 5") }
            }
        }
        val done = todaySessionFor(state)
        GlassCard(Modifier.fillMaxWidth()) {
            val workout = GuidedWorkouts.find(plan.routine.id)
            CoachText("Today's workout", 12)
            if (workout != null) {
                CoachText(workout.title, 18, true)
                CoachText(workout.totalMinutes.toString() + " min · " + workout.category.label)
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

/**
 * A guided workout's player: its steps, and once started the current step with its seconds left,
 * moving on each second; the last step's end, or Finish, logs the workout.
 */
@Composable
fun CoachRoutineScreen(vm: AppViewModel, id: String, onBack: () -> Unit) {
    val workout = GuidedWorkouts.find(id)
    var running by remember { mutableStateOf(false) }
    var finished by remember { mutableStateOf(false) }
    var index by remember { mutableIntStateOf(0) }
    var remaining by remember { mutableIntStateOf(workout?.steps?.firstOrNull()?.seconds ?: 0) }
    CoachPage(workout?.title ?: "Daily Coach", onBack) {
        if (workout == null) {
            CoachText("This workout isn't in the library.")
            return@CoachPage
        }
        val finish = {
            if (!finished) {
                finished = true
                running = false
                vm.logGuidedWorkout(workout)
            }
        }
        LaunchedEffect(running) {
            while (running && !finished) {
                delay(1_000)
                remaining -= 1
                if (remaining <= 0) {
                    if (index + 1 >= workout.steps.size) finish() else { index += 1; remaining = workout.steps[index].seconds }
                }
            }
        }
        GlassCard(Modifier.fillMaxWidth()) {
            CoachText(workout.totalMinutes.toString() + " min · " + workout.category.label, 12)
            for ((i, step) in workout.steps.withIndex()) {
                CoachText((i + 1).toString() + ". " + step.name + " · " + step.seconds + " s" + (if (step.isRest) " (rest)" else ""), 14, running && i == index)
            }
        }
        when {
            finished -> {
                CoachText("Workout complete. Well done.", 18, true)
                OutlinedButton(onBack) { Text("Back to the coach") }
            }
            running -> {
                CoachText(workout.steps[index].name, 20, true)
                CoachText(remaining.toString() + " s left", 16)
                Button({ running = false }) { Text("Pause") }
                OutlinedButton(finish) { Text("Finish") }
            }
            else -> {
                Button({ running = true }) { Text(if (index == 0 && remaining == workout.steps.first().seconds) "Start" else "Resume") }
                OutlinedButton(finish) { Text("Finish") }
            }
        }
    }
}
