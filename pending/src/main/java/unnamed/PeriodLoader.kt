package unnamed

import android.content.Context

private suspend fun PeriodLoader(context: Context) {
	// The snapshot must load before scheduling, since the alarm is built from it.
	val babyState = BabyLogRepository.loadSnapshot(context)
	FeedReminders.scheduleAlarm(context, babyState)
}
