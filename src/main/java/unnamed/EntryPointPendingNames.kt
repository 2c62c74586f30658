package unnamed

// Names the entry points call classes by whose class still waits in pending/; these join
// EntryPointNames.kt when their classes come into the build.

/** The wake alarm's stored settings and snooze (WakeAlarmControl's name). */
typealias WakeAlarmStore = AlarmSettingsStore

/** Whole days since the epoch in local time, turning over at local midnight. */
fun epochDay(): Int = DateUtil.epochDay()

/** The text in the user's language (StringResources.translate). */
fun text(text: String): String = StringResources.translate(text)
