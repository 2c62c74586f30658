package unnamed

import android.content.Context

private suspend fun runConfigSync(context: Context) {
	// Any exception from restoring alarms reaches the caller.
	AlarmScheduler.restoreAlarms(context)
}
