// Names the walk-file cleaner, the alarm receiver, the friend-invite cancel, the site-block lock and the checkout e-mail use.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alvalio.app.data.PrefKeys

/** A text with at least one character (an invite code that can still be used). */
fun CharSequence.hasText(): Boolean = isNotEmpty()

/** The stored walk with this id, as cleanWalkFiles removes it from the walks list. */
class WalkRecordRef(val walkId: String)

fun walkRecordKey(walkId: String): WalkRecordRef = WalkRecordRef(walkId)

/** Drops every stored walk with the id from WALK_RECORDS (as RemoveRecordEdit does). */
fun MutablePreferences.remove(walk: WalkRecordRef) {
    val records = WalkRecordsJson.read(this[PrefKeys.WALK_RECORDS] ?: "[]")
    this[PrefKeys.WALK_RECORDS] = WalkRecordsJson.write(records.filter { it.id != walk.walkId })
}

/** RhythmReminderManager as the alarm receiver calls it; its settings edit takes the settings typed. */
object RhythmAlarmCalls {
    fun postReminder(context: Context, reminderId: String) = RhythmReminderManager.postReminder(context, reminderId)

    fun cancelAlarm(context: Context, reminderId: String) = RhythmReminderManager.cancelAlarm(context, reminderId)

    fun updateSettings(context: Context, transform: (ReminderSettings2) -> ReminderSettings2) =
        RhythmReminderManager.updateSettings(context, transform)
}

/** The settings without the reminder [reminderId] (its notification's stop action). */
operator fun ReminderSettings2.minus(reminderId: String): ReminderSettings2 = copy(reminders = reminders - reminderId)

/**
 * Site blocking locked at [lockedAt]: the stop state the watchdog sets (UiLambdaSwitch kind 4),
 * which SiteBlockScreen reports with its time.
 */
fun AppSettings.copy(locked: Boolean, lockedAt: Long): AppSettings = copy(vpnStopped = locked, stoppedAtMillis = lockedAt)

/** Which checkout the plan was bought through ("custom": the web checkout by e-mail). */
val userPlatformKey: Preferences.Key<String> = stringPreferencesKey("checkout_platform")


/**
 * The step sync the alarm receiver runs after a reboot or update: the step counter restarts at
 * boot, so its reading is credited to today at once (StepSyncWorker.sync).
 */
typealias StartupSync = com.alvalio.app.data.StepSyncWorker
