// The view-model work the "Bring your data" screen (BringDataScreenKt) calls: streak carry-over and the three imports.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Carries a streak earned in another app over, once per streak: the streak becomes [days], counted
 * through yesterday so today's prayer or walk goal goes on from it. Gives the message to show.
 */
internal suspend fun AppViewModel.carryOverStreak(streakKey: Preferences.Key<Int>, lastKey: Preferences.Key<String>, doneName: String, days: Int): String {
    val done = booleanPreferencesKey(doneName)
    var message = ""
    dataStore.edit { prefs ->
        val current = prefs[streakKey] ?: 0
        message = when {
            prefs[done] == true -> "This streak was already carried over once."
            days <= current -> "That isn't more than your streak now ($current days)."
            else -> {
                prefs[streakKey] = days
                if (prefs[lastKey] != StreakRewards.todayKey()) prefs[lastKey] = StreakRewards.dateDaysAgo(1)
                prefs[done] = true
                "Streak carried over: ${days.pluralize("day", "days")}. Keep it going today."
            }
        }
    }
    return message
}

/** The prayer streak's carry-over with the message streakCarryOverCoroutine gives. */
suspend fun AppViewModel.carryOverPrayerStreak(days: Int): String {
    val message = androidx.compose.runtime.mutableStateOf<String?>(null)
    streakCarryOverCoroutine(this, days, message)
    return message.value.orEmpty()
}

/** The walking streak's carry-over with the message the walking-streak action (carryOverStreak) gives. */
suspend fun AppViewModel.carryOverWalkingStreak(days: Int): String {
    val message = androidx.compose.runtime.mutableStateOf("")
    carryOverStreak(this, days, message)
    return message.value
}

/** Adds the imported periods to the period history (PeriodPreferencesUpdater); gives how many starts were new. */
@Suppress("UNCHECKED_CAST")
suspend fun AppViewModel.importPeriods(periods: List<DayRange>): Int {
    val added = CounterBox()
    dataStore.edit(PeriodPreferencesUpdater(periods.map { it.date }, added, periods, DisplayNameHolder(), null) as suspend (MutablePreferences) -> Unit)
    return added.value
}

/** Adds the imported entries to the journal (ImportDeduplicationSuspend); gives how many were new. */
@Suppress("UNCHECKED_CAST")
suspend fun AppViewModel.importJournal(entries: List<RawRecord>): Int {
    val added = CounterBox()
    val kept = DisplayNameHolder()
    val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    dataStore.edit(ImportDeduplicationSuspend(this, entries, kept, added, dayFormat, null) as suspend (MutablePreferences) -> Unit)
    (kept.value as List<ImportedRecord>?)?.let { list -> uiState.update { it.copy(journalEntries = list) } }
    return added.value
}

/**
 * Adds the imported feeds, sleeps and diapers to the current baby's log, skipping any of the same
 * kind and start already there; gives how many were added, or -1 when there is no baby yet.
 */
suspend fun AppViewModel.importBabyRecords(records: List<BabyItem>): Int {
    val baby = BabyLogRepository.loadSnapshot(application).currentBaby() ?: return -1
    var added = 0
    BabyLogRepository.updateSnapshot(application, false) { state ->
        val existing = state.events.filter { it.babyId == baby.id }.map { it.type to it.startTime }.toHashSet()
        val events = records.filter { (it.kind to it.start) !in existing }.mapIndexed { i, item ->
            val seconds = if (item.kind == EventType.BREAST && item.end > item.start) ((item.end - item.start) / 1000L).toInt().coerceIn(0, 14400) else 0
            val left = when (item.side) { Side.LEFT -> seconds; Side.RIGHT -> 0; else -> seconds / 2 }
            val right = when (item.side) { Side.LEFT -> 0; Side.RIGHT -> seconds; else -> seconds - seconds / 2 }
            BabyEvent(
                item.start.toString(36) + (i and 0xfffff).toString(36), baby.id, item.kind, item.start, item.end, left, right,
                item.side, item.ml, feedingType = item.milk, diaperType = item.diaper, notes = CareStrings.sanitizeNote(200, item.note),
            )
        }
        added = events.size
        state.copy(events = events + state.events)
    }
    return added
}

private val legacyTrackerFlows = java.util.WeakHashMap<AppViewModel, StateFlow<Set<String>?>>()

/**
 * The trackers kept open for someone who used them before they needed a plan (LEGACY_TRACKERS,
 * comma-separated, as LegacyTrackersMigration stores them); null until the store is read. The
 * import screen reads it as searchState.
 */
val AppViewModel.legacyTrackers: StateFlow<Set<String>?>
    get() = legacyTrackerFlows.getOrPut(this) {
        dataStore.data
            .map { prefs -> prefs[PrefKeys.LEGACY_TRACKERS]?.split(",")?.filter { it.isNotBlank() }?.toSet() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }
