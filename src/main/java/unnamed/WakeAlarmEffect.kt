package unnamed

import android.app.NotificationManager
import com.alvalio.app.audio.WakeAlarmService
import com.alvalio.app.ui.WakeAlarmActivity
import kotlinx.coroutines.delay

/**
 * After a short delay, closes the activity when no alarm is active and the alarm notification (id 1201)
 * is not shown.
 */
internal suspend fun WakeAlarmActivity.checkAlarmNotification() {
    delay(1500)
    // An active alarm keeps the activity open whatever the notification shows.
    if (WakeAlarmService.alarmStateFlow.value != null) return
    // If the notifications can't be read, the check counts as absent and the activity closes.
    val exists = runCatching {
        val nm = getSystemService(NotificationManager::class.java)
        nm?.activeNotifications?.any { it.id == 1201 } ?: false
    }.getOrDefault(false)
    if (!exists) finish()
}
