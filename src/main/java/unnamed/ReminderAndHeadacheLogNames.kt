// Names some pieces call, pointed at what the app already holds.
package unnamed

import android.content.Context
import com.alvalio.app.data.PrefKeys

/** The daily reminder's stored time (REMINDER_TIME), as SaveAndNotifyCoroutine writes it. */
object ReminderPreferences {
    val TIME_KEY = PrefKeys.REMINDER_TIME
}

/** Schedules the daily reminder at reminderTime (KeyManagerFactory.scheduleDailyReminder; OFF cancels it). */
fun ReminderScheduler.schedule(context: Context, reminderTime: ReminderTime) =
    KeyManagerFactory.scheduleDailyReminder(context, reminderTime)

/** The headache log edit that saves entry (HEADACHE_LOG, one entry a date): it replaces that date's entry, as setCyclePhase writes it. */
fun savePreferenceBlock(entry: CycleEntry): suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit = { p ->
    val kept = ArrayList<Any?>()
    kept.add(entry)
    CycleInsights.parseCycleEntries(p[PrefKeys.HEADACHE_LOG]).filterTo(kept) { (it as CycleEntry).date != entry.date }
    p[PrefKeys.HEADACHE_LOG] = CycleInsights.joinUniqueDates(kept)
}
