package unnamed

// Names the entry points call the wake alarm's store, the day number and translated texts by.

/** The wake alarm's stored settings and snooze (WakeAlarmControl's name). */
typealias WakeAlarmStore = AlarmSettingsStore

/** Whole days since the epoch in local time, turning over at local midnight. */
fun epochDay(): Int = DateUtil.epochDay()

/** The text in the user's language (StringResources.translate). */
fun text(text: String): String = StringResources.translate(text)
