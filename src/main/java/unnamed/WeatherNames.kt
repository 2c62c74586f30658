/*
 * Gives WeatherRepository and the health screens other names for existing types and fields, mostly
 * type aliases and one-line extension getters that return the stored field. HealthHistory.read
 * does work of its own: it decrypts the stored history and keeps each day's sleep minutes.
 * DayLogRepository passes loading and the day-log flow on to BodyBasicsStore.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject

// Names under which WeatherRepository calls the reading, the stores and the profile's enums.

typealias TriggerSnapshot = EnvironmentSnapshot

typealias Sex = Gender

typealias CycleStatus = MenopauseStage

typealias DayCountStore = HealthHistory

/**
 * A second, private name for the WeatherNow type, so the function below can reach its constructor;
 * a plain WeatherNow call there would carry the same name as the function itself.
 */
private typealias WeatherReading = WeatherNow

/** A reading under the names WeatherRepository.refresh gives its fields. */
fun WeatherRepository.WeatherNow(
    pressureHpa: Double?,
    drop24h: Double?,
    predictedDrop12h: Double?,
    temperatureC: Double?,
    humidity: Int?,
    lightLux: Int?,
    noise: Int?,
    hasForecast: Boolean,
    hasSensor: Boolean,
    updatedAtMillis: Long,
): WeatherNow = WeatherReading(
    pressureHpa, drop24h, predictedDrop12h, temperatureC, humidity, lightLux, noise, hasForecast, hasSensor,
    updatedAtMillis,
)

/**
 * Each getter returns the stored field under the name WeatherRepository.refresh uses for it.
 */
val WeatherNow.pressureHpa: Double? get() = pressure
val WeatherNow.drop24h: Double? get() = change24
val WeatherNow.predictedDrop12h: Double? get() = next12
val WeatherNow.temperatureC: Double? get() = tempC
val WeatherNow.lightLux: Int? get() = lux

fun localized(text: String): String = StringResources.localized(text)

fun measureLevel(buffer: ShortArray, size: Int): AudioLevel = AudioMetrics.computeLevel(buffer, size)

val AppState.cycleEntries: List<String> get() = periodStarts
val UserProfile.sex: Gender get() = gender
val UserProfile.cycleStatus: MenopauseStage get() = menopauseStage

/** Minutes asleep by day, as HealthHistory.saveHistory stored them. */
class DayCounts(val counts: Map<String, Int>)

/**
 * Days whose entry is not an object or has no "sleep" key are skipped:
 * {"a":{"sleep":420},"b":{"steps":900}} gives a→420 only. When decryptString gives null, "{}"
 * makes the result empty.
 */
fun HealthHistory.read(context: Context): DayCounts {
    val prefs = context.applicationContext.getSharedPreferences("whole_you", Context.MODE_PRIVATE)
    val history = JSONObject(KeystoreEncryptedSerializer.decryptString(prefs.getString("history", null)) ?: "{}")
    val counts = history.keys().asSequence()
        .mapNotNull { day -> history.optJSONObject(day)?.takeIf { it.has("sleep") }?.let { day to it.getInt("sleep") } }
    return DayCounts(counts.toMap())
}

/** The body-basics day logs (BodyBasicsStore's food log) by date; total is the day's water glasses. */
object DayLogRepository {
    fun load(context: Context) = BodyBasicsStore.loadAll(context)

    /**
     * The cast is unchecked because generics are erased, so a flow holding other value types fails
     * only where an entry is read as a FoodLog.
     */
    @Suppress("UNCHECKED_CAST")
    val days: StateFlow<Map<String, FoodLog>> get() = BodyBasicsStore.foodFlow as StateFlow<Map<String, FoodLog>>
}

val FoodLog.total: Int get() = hydration
