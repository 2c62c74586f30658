/*
 * Returns a suspend action that loads the snapshot and schedules feed alarms.
 */
package unnamed

import android.content.Context

fun PeriodLoader(context: Context): suspend () -> Unit = {
	val babyState = BabyLogRepository.loadSnapshot(context)
	FeedReminders.scheduleAlarm(context, babyState)
}
