// Names the blood pressure, temperature, vitality and health-import screens use for the classes that hold what they call.
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

/** A raw blood pressure reading, as the blood pressure screen names it. */
typealias RawReading = BpReading

/** The cycle goal under the name the blood pressure screen reads it by. */
val UserProfile.goal: ChurchMode get() = cycleGoal

/** A taken dose's day (yyyy-MM-dd). */
val Taken.day: String get() = date

/** A metric's advice text, as the blood pressure screen names it. */
val MetricAdvice.advice: String get() = text

/** The category of one blood pressure reading (CommonUtils' blood pressure rule). */
fun classifyBloodPressure(systolic: Int, diastolic: Double, isPregnant: Boolean): MetricAdvice? =
    CommonUtils.classifyBloodPressure(systolic.toDouble(), diastolic, isPregnant)

/** Loads the stored blood pressure readings. */
fun loadBloodPressure(context: Context) = BpReminderState.loadEntries(context)

/**
 * One sitting: the readings taken together (within [BP_SITTING_MS] of its first one), averaged.
 * [count] is how many readings it holds; [readings] are those raw readings.
 */
class BpSitting(@JvmField val readings: List<BpReading>) {
    @JvmField val timestamp: Long = readings.first().timestamp
    @JvmField val systolic: Int = readings.map { it.systolic }.average().roundToInt()
    @JvmField val diastolic: Int = readings.map { it.diastolic }.average().roundToInt()
    @JvmField val pulse: Int? = readings.mapNotNull { it.pulse }.takeIf { it.isNotEmpty() }?.average()?.roundToInt()
    @JvmField val count: Int = readings.size
    @JvmField val morning: Boolean = readings.first().morning
}

/** Averages over a set of sittings: systolic, diastolic and the number of sittings. */
class BpAverage(@JvmField val sys: Int, @JvmField val dia: Int, @JvmField val count: Int)

/** Readings within 10 minutes of a sitting's first one belong to that sitting. */
const val BP_SITTING_MS = 600_000L

val BpReminderState.readings: MutableStateFlow<List<BpReading>> get() = entries
val BpReminderState.reminderSettings: MutableStateFlow<BpReminderSettings> get() = settings

/** The raw readings grouped into sittings, oldest first. */
fun BpReminderState.sortedReadings(readings: List<BpReading>): List<BpSitting> {
    val sittings = ArrayList<BpSitting>()
    var group = ArrayList<BpReading>()
    for (reading in readings.sortedBy { it.timestamp }) {
        if (group.isNotEmpty() && reading.timestamp - group.first().timestamp > BP_SITTING_MS) {
            sittings.add(BpSitting(group))
            group = ArrayList()
        }
        group.add(reading)
    }
    if (group.isNotEmpty()) sittings.add(BpSitting(group))
    return sittings
}

/** The sittings of the [days] days ending at [now]. */
fun BpReminderState.readingsInWindow(days: Int, now: Long, sittings: List<BpSitting>): List<BpSitting> {
    val from = now - days * 86_400_000L
    return sittings.filter { it.timestamp > from && it.timestamp <= now }
}

/** The sittings of the last [days] days. */
fun BpReminderState.recentReadings(days: Int, sittings: List<BpSitting>): List<BpSitting> =
    readingsInWindow(days, System.currentTimeMillis(), sittings)

/** The average of the sittings, or null when there are none. */
fun BpReminderState.average(sittings: List<BpSitting>): BpAverage? =
    if (sittings.isEmpty()) null
    else BpAverage(
        sittings.map { it.systolic }.average().roundToInt(),
        sittings.map { it.diastolic }.average().roundToInt(),
        sittings.size,
    )

/** The home-reading category of an average (the thresholds of CommonUtils' blood pressure rule). */
fun BpReminderState.bpStageLabel(sys: Int, dia: Int): String = when {
    sys > 180 || dia > 120 -> "Very high"
    sys >= 140 || dia >= 90 -> "Stage 2 high"
    sys >= 130 || dia >= 80 -> "Stage 1 high"
    sys >= 120 -> "Elevated"
    else -> "Normal"
}

/** Adds a reading (the last 2000 kept) and stores the readings. */
fun BpReminderState.addReading(context: Context, systolic: Int, diastolic: Int, pulse: Int?, timestamp: Long) {
    entries.value = (entries.value + BpReading(timestamp, systolic, diastolic, pulse, "")).sortedBy { it.timestamp }.takeLast(2000)
    storeReadings(context)
}

/** Removes the raw readings of a sitting from [readings] and stores the rest. */
fun BpReminderState.removeReading(context: Context, readings: List<BpReading>, sitting: BpSitting) {
    entries.value = readings - sitting.readings.toSet()
    storeReadings(context)
}

/** Writes the readings, encrypted, in the form loadEntries reads. */
fun BpReminderState.storeReadings(context: Context) {
    val array = JSONArray()
    for (reading in entries.value) {
        val obj = JSONObject().put("t", reading.timestamp).put("sys", reading.systolic).put("dia", reading.diastolic).put("note", reading.note)
        if (reading.pulse != null) obj.put("pulse", reading.pulse)
        array.put(obj)
    }
    context.applicationContext.getSharedPreferences("blood_pressure", Context.MODE_PRIVATE).edit()
        .putString("readings", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(array.toString()))
        .apply()
}
