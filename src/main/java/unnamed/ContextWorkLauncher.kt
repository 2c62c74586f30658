/*
 * Suspending wrapper that saves the reminder schedule for one kind and setting.
 */
package unnamed

import android.content.Context

class ContextWorkLauncher(
    private val context: Context,
    private val kind: ReminderKind,
    private val setting: ReminderSetting,
) {
    suspend fun launch() {
        ReminderScheduler.saveSchedule(context, kind, setting)
    }
}
