package unnamed

import androidx.datastore.preferences.core.Preferences

// Names the reminders call things by.

/** The content mode stored in the preferences (appFlags). */
object MetricsMapper {
    @JvmStatic
    fun fromPreferences(prefs: Preferences): JourneyMode = appFlags(prefs)
}

/** Faith mode: the bedtime reminder closes with prayer and a verse. */
fun JourneyMode.quietModeEnabled(): Boolean = isFaith
