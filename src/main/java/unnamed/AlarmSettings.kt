package unnamed

import java.util.Locale

/**
 * The wake-up alarm as AlarmSettingsStore keeps it: on or off, the ring time, the days it rings
 * (1 Sunday to 7 Saturday as in java.util.Calendar, empty for every day), the wake style, whether
 * the alarm tone keeps ringing after the spoken message, and the snooze length in minutes.
 */
data class AlarmSettings(
    @JvmField val enabled: Boolean,
    @JvmField val hour: Int,
    @JvmField val minute: Int,
    @JvmField val days: Set<Int>,
    @JvmField val mode: WakeStyle,
    @JvmField val ringUntilUp: Boolean,
    @JvmField val snoozeMinutes: Int,
) {
    /** The ring time on the 12-hour clock the time picker uses, e.g. "6:30 AM". */
    fun label(): String =
        String.format(Locale.US, "%d:%02d %s", if (hour % 12 == 0) 12 else hour % 12, minute, if (hour < 12) "AM" else "PM")

    /** The days it rings: "Every day", or the short day names from Sunday on, e.g. "Mon, Wed, Fri". */
    fun timeText(): String =
        if (days.isEmpty() || (1..7).all { it in days }) "Every day"
        else (1..7).filter { it in days }.joinToString(", ") { DAY_NAMES[it - 1] }

    companion object {
        private val DAY_NAMES = listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

        /**
         * A copy of [settings] in the form the callers that change one or two fields use: bit i of
         * [defaults] set keeps settings' i-th value (in constructor order), a clear bit takes the
         * value passed.
         */
        @JvmStatic
        fun copy(
            settings: AlarmSettings, enabled: Boolean, hour: Int, minute: Int, days: Set<Int>?, mode: WakeStyle?,
            ringUntilUp: Boolean, snoozeMinutes: Int, defaults: Int,
        ): AlarmSettings = AlarmSettings(
            if ((defaults and 1) != 0) settings.enabled else enabled,
            if ((defaults and 2) != 0) settings.hour else hour,
            if ((defaults and 4) != 0) settings.minute else minute,
            if ((defaults and 8) != 0) settings.days else days!!,
            if ((defaults and 16) != 0) settings.mode else mode!!,
            if ((defaults and 32) != 0) settings.ringUntilUp else ringUntilUp,
            if ((defaults and 64) != 0) settings.snoozeMinutes else snoozeMinutes,
        )
    }
}
