/*
 * Schedules and handles daily reminder alarms for each medicine. scheduleReminder sets a broadcast
 * alarm to ReminderReceiver for the next occurrence of a minute of the day. handleReminder
 * receives that minute and a medicine id when the alarm fires. It reloads the store and looks the
 * medicine up. Only if the medicine still lists that minute does it re-arm the alarm and post a
 * notification with a Taken action.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.alvalio.app.data.ReminderReceiver;

import java.util.Collections;
import java.util.Iterator;
import java.util.TimeZone;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReminderAlarms {
    /**
     * i is a minute of the day, since scheduleReminder splits it into i / 60 hours and i % 60
     * minutes. The request code is base + i, where base runs 40000..2987680. For example, i =
     * 480 gives base + 480, and 1439 gives base + 1439, inside the 1440 slots per id.
     */
    public static PendingIntent reminderIntent(Context context, Medicine medicine, int i) {
        // Request codes are derived from the medicine id and the reminder minute.
        int base = (medicine.id.hashCode() & 0x7ff) * 1440 + 40000;
        // The same medicine and minute always give the same request code and action, so scheduling
        // them again yields a matching PendingIntent, and AlarmManager replaces the earlier alarm
        // instead of adding a second one.
        return PendingIntent.getBroadcast(context, i + base, new Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.MED").putExtra("med", medicine.id).putExtra("min", i), 201326592);
    }

    public static void scheduleReminder(Context context, Medicine medicine, int i) {
        // A missing service, or one that is not an AlarmManager, leaves the reminder unscheduled
        // without an error.
        Object systemService = context.getSystemService("alarm");
        AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
        if (alarmManager != null) {
            long j = ReminderNotifications.nextTimeInMillis(System.currentTimeMillis(), i / 60, i % 60, TimeZone.getDefault());
            try {
                alarmManager.setAndAllowWhileIdle(0, j, reminderIntent(context, medicine, i));
            } catch (Throwable th) {
                // Scheduling failures are ignored.
            }
        }
    }

    /**
     * i is a minute of the day and str is a medicine id. An unknown id, or a medicine whose times
     * no longer contain i, does nothing, so a reminder that has been removed is not re-armed.
     */
    public static void handleReminder(int i, Context context, String str) {
        Object found;
        HealthHelperStore store = HealthHelperStore.INSTANCE;
        // loadState runs first so that medsState is read only after the store has loaded from
        // context.
        HealthHelperStore.loadState(context);
        // Linear search in which the first medicine with a matching id wins.
        Iterator it = ((Iterable) HealthHelperStore.medsState.getValue()).iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Medicine) next).id, str)) {
                found = next;
                break;
            }
        }
        Medicine medicine = (Medicine) found;
        if (medicine != null && medicine.times.contains(Integer.valueOf(i))) {
            scheduleReminder(context, medicine, i);
            String str2 = medicine.id;
            // The Taken action has its own request-code scheme: base is (hash & 0x7ff) * 32 +
            // 40000, and the offset is i / 45 + 1. For i = 480, 480 / 45 = 10, so the code is base
            // + 11.
            int base = (str2.hashCode() & 0x7ff) * 32 + 40000;
            PendingIntent taken = PendingIntent.getBroadcast(context, (i / 45) + base + 1, new Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.MED_TAKEN").putExtra("med", str2), 201326592);
            // The notification id is 1700 plus the low 8 bits of the id's hash, giving a range of
            // 1700..1955, so a medicine gets the same id whatever the minute.
            HealthHelperStore.showNotification(context, (str2.hashCode() & 0xff) + 1700, ComposeHelpers.appendTwoStrings(new StringBuilder("Time for "), medicine.name, " 💊"), "Tap Taken once you've had it.", "health_helper", Collections.singletonList(new Pair("Taken", taken)));
        }
    }
}
