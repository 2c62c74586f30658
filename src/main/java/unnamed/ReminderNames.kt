package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Names the reminders call things by.

/** The content mode stored in the preferences (appFlags). */
object MetricsMapper {
    @JvmStatic
    fun fromPreferences(prefs: Preferences): JourneyMode = appFlags(prefs)

    // Faith and wellness keep their own journal, prayer list and journey progress, as they keep
    // their own journey (JOURNEY_ID "journey_id", WELLNESS_JOURNEY_ID "wellness_journey_id").

    private fun modeKeyName(prefs: Preferences, name: String): String = if (appFlags(prefs).isFaith) name else "wellness_$name"

    /** The journal, as AppViewModel.serializeNotes writes it. */
    @JvmStatic
    fun journalKey(prefs: Preferences): Preferences.Key<String> = stringPreferencesKey(modeKeyName(prefs, "journal"))

    /** The prayer list (AppState.prayerRequests), as AppViewModel.parseWeekLogs reads it. */
    @JvmStatic
    fun weekLogKey(prefs: Preferences): Preferences.Key<String> = stringPreferencesKey(modeKeyName(prefs, "week_log"))

    /** The step count when the current journey started; the journey's progress is the steps since. */
    @JvmStatic
    fun journeyStartStepsKey(prefs: Preferences): Preferences.Key<Long> = longPreferencesKey(modeKeyName(prefs, "journey_start_steps"))
}

/** Faith mode: the bedtime reminder closes with prayer and a verse. */
fun JourneyMode.quietModeEnabled(): Boolean = isFaith
