package unnamed

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import java.time.LocalDate
import java.time.LocalTime
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

/**
 * Health Helper: the user's medicines with their reminder times, the doses marked taken and the
 * helper's settings, kept in the "health_helper" preferences. Medicines are stored encrypted as a
 * JSON array; taken doses encrypted as "medId:yMd:tMin" joined by "|", the last 500 kept.
 */
object HealthHelperStore {
    private const val PREFS = "health_helper"

    @JvmField
    val medsState = MutableStateFlow<List<Medicine>>(emptyList())
    val meds: StateFlow<List<Medicine>> = medsState.asStateFlow()

    @JvmField
    val takenState = MutableStateFlow<List<Taken>>(emptyList())
    val taken: StateFlow<List<Taken>> = takenState.asStateFlow()

    @JvmField
    val settings = MutableStateFlow(ReminderSettings(false, false, false, false, false))

    /** Reads the medicines, the taken doses and the settings; unreadable entries are skipped. */
    @JvmStatic
    fun loadState(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val medsArray = runCatching {
            JSONArray(KeystoreEncryptedSerializer.decryptString(prefs.getString("meds", null)) ?: "[]")
        }.getOrElse { JSONArray() }
        val meds = ArrayList<Medicine>()
        for (i in 0 until medsArray.length()) {
            val obj = medsArray.optJSONObject(i) ?: continue
            runCatching {
                val times = obj.getJSONArray("times")
                meds.add(Medicine(obj.getString("id"), obj.getString("name"), List(times.length()) { times.getInt(it) }))
            }
        }
        medsState.value = meds
        val takenText = KeystoreEncryptedSerializer.decryptString(prefs.getString("taken", null)).orEmpty()
        takenState.value = takenText.split("|").mapNotNull { record ->
            // The date holds no ':', so the last two fields split off cleanly even if the id has one.
            val minuteAt = record.lastIndexOf(':')
            val dateAt = record.lastIndexOf(':', minuteAt - 1)
            if (dateAt <= 0) return@mapNotNull null
            val minute = record.substring(minuteAt + 1).toIntOrNull() ?: return@mapNotNull null
            Taken(minute, record.substring(0, dateAt), record.substring(dateAt + 1, minuteAt))
        }
        settings.value = ReminderSettings(
            prefs.getBoolean("sitBreaks", false),
            prefs.getBoolean("water", false),
            prefs.getBoolean("windDown", false),
            prefs.getBoolean("moodWatch", false),
            prefs.getBoolean("takeEasy", false),
        )
    }

    /** Arms the reminder alarm of every medicine time. */
    @JvmStatic
    fun rescheduleNow(context: Context) {
        for (medicine in medsState.value) {
            for (minute in medicine.times) {
                ReminderAlarms.scheduleReminder(context, medicine, (minute as Number).toInt())
            }
        }
    }

    /**
     * Adds the medicine, or replaces the one with its id, saves, and arms its alarms. An alarm left
     * for a time the medicine no longer has is dropped when it fires (ReminderAlarms.handleReminder).
     */
    @JvmStatic
    fun saveMedication(context: Context, medicine: Medicine) {
        medsState.value = medsState.value.filter { it.id != medicine.id } + medicine
        save(context)
        for (minute in medicine.times) {
            ReminderAlarms.scheduleReminder(context, medicine, (minute as Number).toInt())
        }
    }

    /** Marks a dose of the medicine as taken now and saves. */
    @JvmStatic
    fun recordTaken(context: Context, medId: String) {
        val now = LocalTime.now()
        takenState.value = takenState.value + Taken(now.hour * 60 + now.minute, medId, LocalDate.now().toString())
        save(context)
    }

    @JvmStatic
    fun encodeMeds(meds: List<Medicine>): String {
        val array = JSONArray()
        for (medicine in meds) {
            array.put(
                JSONObject()
                    .put("id", medicine.id)
                    .put("name", medicine.name)
                    .put("times", JSONArray(medicine.times))
            )
        }
        return array.toString()
    }

    /** A minute of the day as a 12-hour clock time, e.g. 510 gives "8:30 AM". */
    @JvmStatic
    fun formatTime(minutes: Int): String {
        val hours = (minutes / 60) % 12
        return String.format(Locale.US, "%d:%02d %s", if (hours == 0) 12 else hours, minutes % 60, if (minutes < 720) "AM" else "PM")
    }

    /** Posts a Health Helper notification that opens [route], with one button per action. */
    @JvmStatic
    fun showNotification(
        context: Context,
        id: Int,
        title: String,
        text: String,
        route: String,
        actions: List<Pair<String, PendingIntent>>,
    ) {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager::class.java)?.let { manager ->
                val channel = NotificationChannels4.createHealthHelperChannel("Health Helper reminders")
                NotificationChannels4.describeHealthHelperChannel(channel)
                manager.createNotificationChannel(channel)
            }
        }
        val open = PendingIntent.getActivity(
            context,
            id,
            Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("open_route", route)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val builder = NotificationCompat.Builder(context, "health_helper")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(open)
            .setAutoCancel(true)
        for ((label, intent) in actions) {
            builder.addAction(0, label, intent)
        }
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build())
        } catch (e: SecurityException) {
            // Posting is skipped when the notification permission is missing.
        }
    }

    private fun save(context: Context) {
        val serializer = KeystoreEncryptedSerializer.ENCRYPTOR
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("meds", serializer.encryptString(encodeMeds(medsState.value)))
            .putString(
                "taken",
                serializer.encryptString(takenState.value.takeLast(500).joinToString("|") { "${it.medId}:${it.date}:${it.minute}" }),
            )
            .apply()
    }
}
