package unnamed

/**
 * The ringing alarm as WakeAlarmService shows it to WakeAlarmActivity: the wake style of the day,
 * the messages it reads, the index of the message being read (-1 for none), whether the tone is
 * ringing, the snooze length in minutes, and whether the user is in the wellness (non-faith) mode.
 */
data class AlarmUiState(
    @JvmField val style: WakeStyle,
    @JvmField val messages: List<String>,
    @JvmField val currentIndex: Int,
    @JvmField val ringing: Boolean,
    @JvmField val snoozeMinutes: Int,
    @JvmField val gentle: Boolean,
)
