/*
 * Persists the wake alarm settings in the "alvalio_prefs" DataStore and turns the stored values
 * back into AlarmSettings. readSettings fills in defaults for missing keys and bounds each number.
 * loadSettings reads one snapshot and passes it through readSettings. saveSettings writes every
 * field and then reschedules the alarms with WakeAlarmScheduler. A snooze-until timestamp is kept
 * under its own key, outside AlarmSettings.
 */
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

object AlarmSettingsStore {
    val wakeAlarmOnKey = booleanPreferencesKey("wake_alarm_on")
    val wakeAlarmHourKey = intPreferencesKey("wake_alarm_hour")
    val wakeAlarmMinuteKey = intPreferencesKey("wake_alarm_minute")
    val wakeAlarmDaysKey = stringPreferencesKey("wake_alarm_days")
    val wakeAlarmStyleKey = stringPreferencesKey("wake_alarm_style")
    val wakeAlarmRingAfterKey = booleanPreferencesKey("wake_alarm_ring_after")
    val wakeAlarmSnoozeMinKey = intPreferencesKey("wake_alarm_snooze_min")
    val wakeAlarmSnoozeUntilKey = longPreferencesKey("wake_alarm_snooze_until")

    /**
     * With no stored values, the alarm is off, set for 6:30 on all seven days, rings until the
     * user is up, and snoozes for 9 minutes.
     */
    fun readSettings(prefs: Preferences): AlarmSettings {
        val profile = appFlags(prefs)
        // strict is the opposite of the profile's isFaith flag and is passed to
        // MessageCatalog.findCategory along with the stored style name.
        val strict = !profile.isFaith
        return AlarmSettings(
            enabled = prefs[wakeAlarmOnKey] ?: false,
            hour = MathUtil.clamp(
                prefs[wakeAlarmHourKey] ?: 6,
                0,
                23,
            ),
            minute = MathUtil.clamp(
                prefs[wakeAlarmMinuteKey] ?: 30,
                0,
                59,
            ),
            // Days are stored as a string of digits; only 1..7 are accepted.
            days = ListUtils.toSet(
                (prefs[wakeAlarmDaysKey] ?: "1234567").mapNotNull { it.digitToIntOrNull() }.filter { it in 1..7 },
            ),
            mode = MessageCatalog.findCategory(prefs[wakeAlarmStyleKey], strict),
            ringUntilUp = prefs[wakeAlarmRingAfterKey] ?: true,
            snoozeMinutes = MathUtil.clamp(
                prefs[wakeAlarmSnoozeMinKey] ?: 9,
                1,
                30,
            ),
        )
    }

    /**
     * Only the first value emitted by the data flow is read, so this returns a single snapshot
     * rather than following later changes.
     */
    suspend fun loadSettings(context: Context): AlarmSettings = DataStores.getDataStore(context, "alvalio_prefs").data.first().let { prefs ->
        readSettings(prefs)
    }

    suspend fun saveSettings(context: Context, settings: AlarmSettings) {
        DataStores.getDataStore(context, "alvalio_prefs").edit { p1 ->
            p1[wakeAlarmOnKey] = settings.enabled
            p1[wakeAlarmHourKey] = settings.hour
            p1[wakeAlarmMinuteKey] = settings.minute
            // Days are joined with no separator, so {1, 3, 5} becomes "135", which readSettings
            // can parse back digit by digit.
            p1[wakeAlarmDaysKey] = settings.days.joinToString(separator = "") { dow -> dow.toString() }
            // The mode is stored by name, and readSettings turns it back into a mode through
            // MessageCatalog.findCategory.
            p1[wakeAlarmStyleKey] = settings.mode.name
            p1[wakeAlarmRingAfterKey] = settings.ringUntilUp
            p1[wakeAlarmSnoozeMinKey] = settings.snoozeMinutes
        }
        // Scheduling starts only after the edit has been written, and it uses the settings passed
        // in rather than reading them back from storage.
        WakeAlarmScheduler.scheduleWakeAlarms(context, settings)
    }

    /** Remembers when a snoozed alarm rings again, so the snooze survives a restart. */
    suspend fun saveSnoozeUntil(context: Context, wakeAt: Long) {
        DataStores.getDataStore(context, "alvalio_prefs").edit { it[wakeAlarmSnoozeUntilKey] = wakeAt }
    }

    /** Forgets a pending snooze once it has rung or been cancelled. */
    suspend fun clearSnooze(context: Context) {
        DataStores.getDataStore(context, "alvalio_prefs").edit { it.remove(wakeAlarmSnoozeUntilKey) }
    }

    /** When a pending snooze rings again, or null when none is pending. */
    suspend fun loadSnoozeUntil(context: Context): Long? =
        DataStores.getDataStore(context, "alvalio_prefs").data.first()[wakeAlarmSnoozeUntilKey]
}
