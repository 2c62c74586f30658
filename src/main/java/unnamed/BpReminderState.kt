package unnamed

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.alvalio.app.data.BpReminderWorker
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray

/** One blood pressure reading; a reading taken before noon, local time, counts as a morning one. */
data class BpReading(
    @JvmField val timestamp: Long,
    @JvmField val systolic: Int,
    @JvmField val diastolic: Int,
    @JvmField val pulse: Int?,
    @JvmField val note: String,
) {
    @JvmField
    val morning: Boolean = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).hour < 12
}

/** The measuring reminder: on or off, and the morning and evening times in minutes after midnight. */
data class BpReminderSettings(
    @JvmField val enabled: Boolean,
    @JvmField val morning: Int,
    @JvmField val evening: Int,
)

/**
 * Blood pressure readings and the morning and evening measuring reminder, kept in the
 * "blood_pressure" preferences (the readings encrypted, as a JSON array).
 */
object BpReminderState {
    private const val PREFS = "blood_pressure"

    /** Every stored reading, oldest first. */
    @JvmField
    val entries = MutableStateFlow<List<BpReading>>(emptyList())

    @JvmField
    val settings = MutableStateFlow(BpReminderSettings(false, 480, 1200))

    /** Restores the reminder settings; the readings load separately, through [loadEntries]. */
    @JvmStatic
    fun init(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val defaults = settings.value
        settings.value = BpReminderSettings(
            prefs.getBoolean("enabled", defaults.enabled),
            prefs.getInt("morning", defaults.morning),
            prefs.getInt("evening", defaults.evening),
        )
    }

    /** Reads the stored readings; entries that fail to parse are skipped. */
    @JvmStatic
    fun loadEntries(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val array = runCatching {
            JSONArray(KeystoreEncryptedSerializer.decryptString(prefs.getString("readings", null)) ?: "[]")
        }.getOrElse { JSONArray() }
        val readings = ArrayList<BpReading>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            runCatching {
                readings.add(
                    BpReading(
                        obj.getLong("t"),
                        obj.getInt("sys"),
                        obj.getInt("dia"),
                        if (obj.has("pulse")) obj.getInt("pulse") else null,
                        obj.optString("note"),
                    )
                )
            }
        }
        readings.sortBy { it.timestamp }
        entries.value = readings
    }

    /** Stores the reminder settings and re-arms the reminders to match. */
    @JvmStatic
    fun save(context: Context, updated: BpReminderSettings) {
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putBoolean("enabled", updated.enabled)
            .putInt("morning", updated.morning)
            .putInt("evening", updated.evening)
            .apply()
        settings.value = updated
        scheduleReminder(context, LocalDateTime.now())
    }

    /** The readings taken today, local time. */
    @JvmStatic
    fun filterForToday(readings: List<BpReading>): ArrayList<BpReading> {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        return readings.filterTo(ArrayList()) {
            Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate() == today
        }
    }

    /**
     * Arms the morning ("am") and evening ("pm") reminder for the next time each comes after [now],
     * or cancels both when the reminder is off. Does nothing if WorkManager cannot be obtained.
     */
    @JvmStatic
    fun scheduleReminder(context: Context, now: LocalDateTime) {
        val workManager = runCatching { WorkManager.getInstance(context) }.getOrNull() ?: return
        val current = settings.value
        if (!current.enabled) {
            workManager.cancelUniqueWork("bp_am")
            workManager.cancelUniqueWork("bp_pm")
            return
        }
        for ((tag, minute) in listOf("am" to current.morning, "pm" to current.evening)) {
            var fireAt = now.toLocalDate().atStartOfDay().plusMinutes(minute.toLong())
            // A time equal to or before now moves to tomorrow.
            if (!fireAt.isAfter(now)) {
                fireAt = fireAt.plusDays(1L)
            }
            val request = OneTimeWorkRequest.Builder(BpReminderWorker::class.java)
                .setInputData(Data.Builder().putString("tag", tag).build())
                .setInitialDelay(Duration.between(now, fireAt).toMillis(), TimeUnit.MILLISECONDS)
                .build()
            workManager.enqueueUniqueWork("bp_$tag", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
