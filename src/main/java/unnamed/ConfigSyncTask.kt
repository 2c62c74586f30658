/*
 * Builds a suspend action that restores the scheduled wake alarms.
 */
package unnamed

import android.content.Context

fun ConfigSyncTask(context: Context): suspend () -> Unit = {
	WakeAlarmScheduler.restoreAlarms(context)
}
