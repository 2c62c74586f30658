/*
 * Keeps a self-care reminder schedule for each reminder kind in a preferences DataStore, turns
 * each schedule into one pending alarm for its next time slot, and posts that kind's notification.
 * saveSchedule stores a setting and then arms its alarm, and rescheduleAll re-arms every kind from
 * storage. showReminder reloads the schedule, posts a notification for that kind and then calls
 * scheduleAlarm again, so each delivery arms the next one. sendWaterReminder adds one glass and
 * reposts under the WATER notification id, which replaces the earlier water notification.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.data.ReminderReceiver
import java.util.Calendar
import kotlin.math.max
import kotlinx.coroutines.flow.first

object ReminderScheduler {
    /**
     * Returns an entry for every ReminderKind, and a missing or malformed value gives that kind's
     * defaults with the reminder off. For example, "1|5|8|20" becomes on, every 3 hours (5 is
     * coerced), from 8 to 20. "1|x|8|20" leaves only 3 integers after mapNotNull, so it falls back
     * to the defaults.
     */
    suspend fun loadSchedules(context: Context): Map<ReminderKind, ReminderSetting> {
        val prefs = DataStores.getDataStore(context, "alvalio_prefs").data.first()
        return ReminderKind.entries.associateWith { kind ->
            val saved = prefs[stringPreferencesKey("selfcare_${kind.key}")]
            if (saved == null) return@associateWith ReminderSetting(false, kind.defaultEveryHours, kind.defaultStartHour, kind.defaultEndHour)
            // Stored as "on|everyHours|startHour|endHour"
            val parts = saved.split("|").mapNotNull { value -> value.toIntOrNull() }
            if (parts.size != 4) ReminderSetting(false, kind.defaultEveryHours, kind.defaultStartHour, kind.defaultEndHour)
            else ReminderSetting(parts[0] == 1, parts[1].coerceIn(1, 3), parts[2].coerceIn(0, 23), parts[3].coerceIn(0, 23))
        }
    }

    /**
     * Writes the same four-field format that loadSchedules parses, then arms or cancels the alarm
     * right away so the change takes effect without waiting for a delivery.
     */
    suspend fun saveSchedule(context: Context, kind: ReminderKind, schedule: ReminderSetting) {
        val prefs = DataStores.getDataStore(context, "alvalio_prefs")
        prefs.edit { values ->
            values[stringPreferencesKey("selfcare_${kind.key}")] =
                "${if (schedule.on) 1 else 0}|${schedule.everyHours}|${schedule.startHour}|${schedule.endHour}"
        }
        scheduleAlarm(context, kind, schedule)
    }

    /**
     * Kinds that are off go through scheduleAlarm too, so their alarms get cancelled.
     */
    suspend fun rescheduleAll(context: Context) {
        loadSchedules(context).forEach { (kind, schedule) -> scheduleAlarm(context, kind, schedule) }
    }

    /**
     * Each kind always builds the same request code and intent, so FLAG_UPDATE_CURRENT reuses one
     * PendingIntent. A new set replaces that kind's earlier alarm, and cancel matches it.
     */
    fun scheduleAlarm(context: Context, kind: ReminderKind, schedule: ReminderSetting) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        // If creation throws, pendingIntent is null, and the branch at the end returns without
        // setting or cancelling anything.
        val pendingIntent = runCatching {
            PendingIntent.getBroadcast(
                context,
                kind.requestCode,
                Intent(context, ReminderReceiver::class.java)
                    .setAction("com.alvalio.app.alarm.SELFCARE")
                    .putExtra("kind", kind.key),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }.getOrNull()

        val now = System.currentTimeMillis()
        val nextTime = if (!schedule.on) null else {
            // Non-hourly kinds have a single daily slot at startHour, and endHour is not used.
            val hours = if (!kind.hourly) {
                listOf(schedule.startHour)
            } else {
                val stride = schedule.everyHours.coerceIn(1, 3)
                buildList {
                    var hour = schedule.startHour
                    // Using max means that when endHour is before startHour, only startHour is
                    // scheduled, with no wrap past midnight. For example, start 8, end 20, every 3
                    // gives 8, 11, 14, 17, 20, while start 22, end 6 gives just 22.
                    val lastHour = max(schedule.startHour, schedule.endHour)
                    while (hour <= lastHour) {
                        add(hour)
                        hour += stride
                    }
                }
            }
            // First slot today or tomorrow that is more than 30 seconds away
            sequence {
                // Today's slots are tried before tomorrow's. If it is 20:59 and the slots are 8 to
                // 20, tomorrow at 8:00 is chosen. When an alarm for 14:00 is handled at 14:00:05,
                // the 30-second margin skips 14:00, so the next one is 17:00.
                for (dayOffset in 0..1) {
                    for (hour in hours) {
                        yield(
                            Calendar.getInstance().apply {
                                timeInMillis = now
                                add(Calendar.DAY_OF_YEAR, dayOffset)
                                set(Calendar.HOUR_OF_DAY, hour)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }.timeInMillis
                        )
                    }
                }
            }.firstOrNull { candidate -> candidate > now + 30_000L }
        }

        // A null time cancels the alarm. setAndAllowWhileIdle may fire during Doze but is not
        // exact, and any exception from AlarmManager is swallowed.
        runCatching {
            if (nextTime == null) alarmManager.cancel(pendingIntent ?: return@runCatching)
            else alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTime, pendingIntent ?: return@runCatching)
        }
    }

    /**
     * Returns without posting on Android 13+ when POST_NOTIFICATIONS has not been granted.
     */
    fun postNotification(context: Context, kind: ReminderKind, title: String, body: String, allowActions: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every post. The builder below posts to the "daily_faith"
            // channel id.
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannels2.createDailyFaithChannel(StringResources.localize("Daily faith reminders")).apply {
                    description = "Your daily prayer, verse and streak reminder"
                }
            )
        }
        // The request code is offset per kind so that each kind keeps its own content
        // PendingIntent. The target screen goes in the open_route extra.
        fun activity(id: Int, route: String): PendingIntent? {
            val intent = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("open_route", route)
            return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(context, "daily_faith")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(StringResources.localize(title))
            .setContentText(StringResources.localize(body))
            .setStyle(NotificationCompat.BigTextStyle().bigText(StringResources.localize(body)))
            .setContentIntent(
                activity(kind.requestCode + 50, if (kind == ReminderKind.WATER) "food_water" else "my_reminders")
            )
            .setAutoCancel(true)
            .setOnlyAlertOnce(allowActions.not())
        if (allowActions) {
            // The action uses a fixed request code, and its intent carries no kind extra.
            notification.addAction(0, StringResources.localize("I drank one"), PendingIntent.getBroadcast(
                context,
                3111,
                Intent(context, ReminderReceiver::class.java).setAction("com.alvalio.app.alarm.WATER_DRANK"),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
        }
        try {
            NotificationManagerCompat.from(context).notify(kind.notificationId, notification.build())
        } catch (e: SecurityException) {
            // Posting is skipped when the notification permission is missing
        }
    }

    /**
     * Loads the store before adjusting so the +1 applies to current data. The count is read after
     * the increment, so 7 glasses becomes "8 of 8" with the goal message.
     */
    fun sendWaterReminder(context: Context) {
        BodyBasicsStore.loadAll(context)
        BodyBasicsStore.adjustHydration(context, 1)
        // If today has no entry, it shows 1, since one glass was just added.
        val count = BodyBasicsStore.foodFlow.value[StreakRewards.todayKey()]?.count ?: 1
        postNotification(
            context,
            ReminderKind.WATER,
            "\uD83D\uDCA7 Nice! $count of 8 glasses today",
            if (count >= 8) "You reached today's goal. Well done."
            else "Keep it up. Another reminder will come later.",
            false
        )
    }

    suspend fun showReminder(context: Context, kindKey: String) {
        // An unknown key or a schedule that is off returns before rescheduling, so that kind gets
        // no new alarm from this path.
        val kind = ReminderKind.entries.firstOrNull { it.key == kindKey } ?: return
        val schedule = loadSchedules(context)[kind]
        if (schedule == null || !schedule.on) return
        val preferences = DataStores.getDataStore(context, "alvalio_prefs").data.first()
        // The quiet-mode flag only changes the bedtime text.
        val quiet = MetricsMapper.fromPreferences(preferences).quietModeEnabled()
        when (kind) {
            ReminderKind.WATER -> {
                BodyBasicsStore.loadAll(context)
                // This falls back to 0 because nothing has been added here, unlike
                // sendWaterReminder.
                val today = BodyBasicsStore.foodFlow.value[StreakRewards.todayKey()]?.count ?: 0
                postNotification(context, kind, "\uD83D\uDCA7 Time for a glass of water", "$today of 8 glasses so far today.", true)
            }
            ReminderKind.MOVEMENT -> postNotification(
                context,
                kind,
                "\uD83D\uDEB6 Stand up and move",
                "A minute of walking or stretching helps your back, your mood and your focus.",
                false
            )
            ReminderKind.BEDTIME -> postNotification(
                context,
                kind,
                "\uD83C\uDF19 Time to wind down",
                if (quiet) "Put the phone away, pray, and rest. \"He giveth his beloved sleep.\" Psalm 127:2"
                else "Put the phone away and give yourself a calm, early night.",
                false
            )
        }
        // Arming the next slot after posting keeps the chain going, since only one alarm per kind
        // is pending at a time.
        scheduleAlarm(context, kind, schedule)
    }
}
