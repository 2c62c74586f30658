package unnamed

import kotlinx.coroutines.delay

/**
 * Waits until the given time and disarms the timer, unless it was disarmed or rescheduled meanwhile.
 */
private suspend fun resumeAtTimeTask(time: Long) {
    // A time already in the past gives a zero delay, so the check runs at once.
    delay((time - System.currentTimeMillis()).coerceAtLeast(0L))
    val st = SafetySharing.stateFlow.value
    if (st.armed && st.targetTime == time) {
        // Clear armed state
        SafetySharing.updateState { it.copy(armed = false, targetTime = 0L) }
        // The armed state is cleared even when no context is available for the notification.
        SafetySharing.appContext?.let { SafetyNotifications.showSafetyNotification(it, false) }
    }
}
