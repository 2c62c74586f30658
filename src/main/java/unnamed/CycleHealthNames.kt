// The headache-and-cycle pieces DetailScreens, CycleScreenCards and AboutYouScreen call (the headache log's save and delete, MenstrualMigraineCard, HeadacheCheckInRow, the check-in openers).
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** Saves entry in the headache log (HEADACHE_LOG, one entry a date): it replaces that date's entry. */
fun AppViewModel.setCyclePhase(entry: CycleEntry) {
    viewModelScope.launch { savePreferenceCoroutine2(this@setCyclePhase, entry) }
}

/** Takes the headache of date out of the headache log (HeadacheLogRemover). */
@Suppress("UNCHECKED_CAST")
fun AppViewModel.setMigrainePhase(date: String) {
    viewModelScope.launch { dataStore.edit(HeadacheLogRemover(date, null) as suspend (MutablePreferences) -> Unit) }
}

/** The daily check-in: it is taken on the Vitality screen (its energy check-in card). */
fun AppViewModel.openCheckIn() = openRoute("vitality")

/** Adds to today's check-in: the same Vitality check-in card, which updates it. */
fun AppViewModel.openCheckInDetails() = openRoute("vitality")

/** The headache log against the cycle (CycleInsights.computeStats), the logged headaches, and logging one. */
@Composable
fun MenstrualMigraineCard(state: AppState, onCyclePhaseChange: (CycleEntry) -> Unit, onMigrainePhaseChange: (String) -> Unit) {
    // The headache tracker's first load: its log, the weather days and a weather refresh (initSdkJob).
    val context = androidx.compose.ui.platform.LocalContext.current
    androidx.compose.runtime.LaunchedEffect(Unit) { initSdkJob(context) }
    val today = StreakRewards.todayKey()
    val stats = remember(state.headaches, state.periodStarts, state.user.cycleLength, today) {
        CycleInsights.computeStats(state.headaches, state.periodStarts, state.user.cycleLength, today)
    }
    var editing by remember { mutableStateOf<CycleEntry?>(null) }
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("Headaches logged: ${stats.entryCount}", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        stats.phaseCounts.forEach { (phase, count) ->
            Text("${readableName(phase.name)}: $count", color = AppColors.textSecondary, fontSize = 13.sp)
        }
        Spacer(Modifier.height(8.dp))
        TextButton(onClick = { editing = state.headaches.firstOrNull { it.date == today } ?: CycleEntry(today, 5, 3, false, false) }) {
            Text("Log a headache")
        }
        state.headaches.forEach { entry ->
            Row(
                Modifier.fillMaxWidth().clickable { editing = entry }.padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(entry.date, color = AppColors.textPrimary, fontSize = 13.sp)
                Text("${entry.severity} out of 10", color = AppColors.textMuted, fontSize = 13.sp)
            }
        }
    }
    editing?.let { entry ->
        HeadacheEntryDialog(
            entry,
            onSave = { onCyclePhaseChange(it); editing = null },
            onDelete = if (state.headaches.any { it.date == entry.date }) ({ onMigrainePhaseChange(entry.date); editing = null }) else null,
            onDismiss = { editing = null },
        )
    }
}

/** Under today's headache symptom: logs today's headache in the headache log (opened at once when openNow). */
@Composable
fun HeadacheCheckInRow(model: AppViewModel, state: AppState, openNow: Boolean) {
    val today = StreakRewards.todayKey()
    var open by remember { mutableStateOf(openNow) }
    Row(Modifier.fillMaxWidth().clickable { open = true }.padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("Log this headache", color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
    if (open) {
        HeadacheEntryDialog(
            state.headaches.firstOrNull { it.date == today } ?: CycleEntry(today, 5, 3, false, false),
            onSave = { model.setCyclePhase(it); open = false },
            onDelete = null,
            onDismiss = { open = false },
        )
    }
}

/** One headache: how bad (1..10), how much it got in the way (1..5), medicine taken, aura first; Save, Delete (a logged one) and Cancel. */
@Composable
private fun HeadacheEntryDialog(entry: CycleEntry, onSave: (CycleEntry) -> Unit, onDelete: (() -> Unit)?, onDismiss: () -> Unit) {
    var severity by remember(entry) { mutableFloatStateOf(entry.severity.toFloat()) }
    var impact by remember(entry) { mutableFloatStateOf(entry.impact.toFloat()) }
    var tookMeds by remember(entry) { mutableStateOf(entry.tookMeds) }
    var aura by remember(entry) { mutableStateOf(entry.aura) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(entry.date) },
        text = {
            Column {
                Text("Pain: ${severity.roundToInt()} out of 10", fontSize = 13.sp)
                Slider(value = severity, onValueChange = { severity = it }, valueRange = 1f..10f, steps = 8)
                Text("Impact: ${impact.roundToInt()}/5", fontSize = 13.sp)
                Slider(value = impact, onValueChange = { impact = it }, valueRange = 1f..5f, steps = 3)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = tookMeds, onCheckedChange = { tookMeds = it })
                    Text("Took medicine for it", fontSize = 13.sp)
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = aura, onCheckedChange = { aura = it })
                    Text("Aura (vision changes)", fontSize = 13.sp)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { onSave(CycleEntry(entry.date, severity.roundToInt(), impact.roundToInt(), tookMeds, aura)) }) { Text("Save") }
        },
        dismissButton = {
            Row {
                if (onDelete != null) TextButton(onClick = onDelete) { Text("Delete") }
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        },
    )
}

/**
 * The walking journeys of wellness mode (DateUtil.findJourney searches them beside the built-in
 * ones; a wellness user without a journey starts on the first, so the list can't be empty). No
 * file holds them: one plain journey with no Bible content stands in.
 */
object WellnessJourneys {
    @JvmField val journeys: List<Journey> = listOf(
        Journey("wellness_walk", "Walk", "🚶", "A walking journey", 10.0, false, listOf(Milestone(0.0, "Start", "", ""), Milestone(10.0, "Finish", "", ""))),
    )
}

/**
 * VaccineList's second set of screening rules by kind (next to AgeRuleFilter's 0..22), on a
 * RiskProfile: how many years between two (every) or whether the item applies (applies). Each
 * follows its item's text, else the guideline the item names as its source.
 */
class ClickAction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val age = (p1 as RiskProfile).age
        return when (kind) {
            // Blood pressure (USPSTF 2021): yearly from 40, every 3 years before.
            23 -> if (age >= 40) 1 else 3
            // Colonoscopy and the tetanus booster: "every 10 years", as both texts say.
            24 -> 10
            // Td/Tdap (CDC adult schedule): every adult, as the flu and COVID shots.
            25 -> age >= 18
            // Shingrix (CDC adult schedule): from 50.
            26 -> age >= 50
            // Pneumococcal (CDC adult schedule): from 50.
            27 -> age >= 50
            // HPV: "routine through 26; at 27–45 talk it over", as its text says.
            28 -> age in 18..45
            // 29, cholesterol: every 5 years.
            else -> 5
        }
    }
}

/**
 * A day test of the headache factors (HealthInsightsHelper.buildInsightCards), on a yyyy-MM-dd
 * day: with the check-ins by date, whether the day before was a low-mood or low-energy one (mood or
 * energy 1 or 2); with the period starts, whether the day lies around a start (2 days before to 3
 * after, CycleInsights' MENSTRUAL span). Null where there is no data for the day.
 */
class DayPredicate private constructor(private val checkByDate: Map<*, *>?, private val periodStarts: List<*>?) : Function1<Any?, Boolean?> {
    constructor(checkByDate: Map<*, *>) : this(checkByDate, null)
    constructor(periodStarts: List<*>) : this(null, periodStarts)

    override fun invoke(p1: Any?): Boolean? {
        val day = p1 as String
        if (checkByDate != null) {
            val before = checkByDate[JournalUtils.shiftDate(-1, day)] as CheckIn2? ?: return null
            return before.mood in 1..2 || before.energy in 1..2
        }
        val starts = periodStarts ?: return null
        if (starts.isEmpty()) return null
        val date = LocalDate.parse(day)
        return starts.any { ChronoUnit.DAYS.between(it as LocalDate, date) in -2L..3L }
    }
}
