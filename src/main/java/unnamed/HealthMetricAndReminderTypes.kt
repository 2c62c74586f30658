package unnamed

/*
 * App classes (names M..Z) under the names the app's files call them by.
 */

/** What classifyMetric says of a reading: its level (1 fine .. 4 urgent) and the advice. */
class MetricAdvice(@JvmField val level: Int, @JvmField val text: String) {
    val advice: String get() = text
}

/** The self-care reminders (ReminderScheduler): alarm and notification ids and default hours. */
enum class ReminderKind(
    val key: String,
    val requestCode: Int,
    val notificationId: Int,
    val hourly: Boolean,
    val defaultEveryHours: Int,
    val defaultStartHour: Int,
    val defaultEndHour: Int,
) {
    WATER("water", 3230, 3240, true, 2, 9, 21),
    MOVEMENT("movement", 3231, 3241, true, 2, 9, 17),
    BEDTIME("bedtime", 3232, 3242, false, 1, 22, 22);

    val hasInterval: Boolean get() = hourly

    companion object {
        val MOVE: ReminderKind get() = MOVEMENT
        val BED: ReminderKind get() = BEDTIME
    }
}

/** A step that a coroutine runs once (ResetDelay, StartupDelay, VoiceLoader, ReportSubmitter2). */
interface Stage {
    suspend fun run()
}

/** The health numbers classifyMetric reads, in the order of its branches. */
enum class MetricType(@JvmField val label: String) {
    WEIGHT("Weight"),
    WAIST("Waist"),
    BP("Blood pressure"),
    HEART_RATE("Resting heart rate"),
    CHOLESTEROL("Total cholesterol"),
    LDL("LDL cholesterol"),
    HDL("HDL cholesterol"),
    GLUCOSE("Fasting glucose"),
    A1C("HbA1c"),
}

/** Where a temperature was taken, and the reading (°F) at which a fever starts there. */
enum class MeasureSite(@JvmField val label: String, @JvmField val feverStart: Double) {
    ORAL("By mouth", 100.0),
    ARMPIT("Under the arm", 99.0),
    EAR("In the ear", 100.4),
    FOREHEAD("On the forehead", 100.4),
    RECTAL("Rectally", 100.4),
    OTHER("Other", 100.4),
}

/** A narrator voice of VoiceManager's catalog. */
data class VoiceOption(@JvmField val id: String, val displayName: String, val description: String, val gender: String)
