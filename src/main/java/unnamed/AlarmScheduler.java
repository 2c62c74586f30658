/*
 * Static helpers for the app's alarms. One starts the wake-alarm foreground service at once, one
 * schedules a single ReminderReceiver broadcast for the next given hour and minute, and one opens
 * the exact-alarm settings screen. Errors while scheduling or while opening settings are caught
 * and dropped, so callers get no signal that the step failed.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import com.alvalio.app.audio.WakeAlarmService;
import com.alvalio.app.data.ReminderReceiver;

import java.util.TimeZone;

public abstract class AlarmScheduler {
    /** Rings the wake alarm now, whatever the saved on/off state or time, as a FIRE broadcast starts it. */
    public static void testNow(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, WakeAlarmService.class).setAction("com.alvalio.app.wake.FIRE"));
    }

    /**
     * Does nothing when the system alarm service is missing or of another type. Otherwise it
     * computes the trigger time from the current clock in the device's default time zone.
     */
    public static void scheduleReminder(Context context, String action, int hour, int minute) {
        AlarmManager alarmManager;
        Object systemService = context.getSystemService("alarm");
        if (systemService instanceof AlarmManager) {
            alarmManager = (AlarmManager) systemService;
        } else {
            alarmManager = null;
        }
        if (alarmManager == null) {
            return;
        }
        // setAndAllowWhileIdle fires once at about this time, even in idle mode. It is not an
        // exact alarm, so delivery may be late.
        long nextTimeInMillis = ReminderNotifications.nextTimeInMillis(System.currentTimeMillis(), hour, minute, TimeZone.getDefault());
        try {
            Intent intent = new Intent(context, ReminderReceiver.class).setAction(action);
            // The request code depends on the action: FAITH uses 3001, DOSE uses 3003, and every
            // other action shares 3002.
            alarmManager.setAndAllowWhileIdle(0, nextTimeInMillis, PendingIntent.getBroadcast(context, action.equals("com.alvalio.app.alarm.FAITH") ? 3001 : action.equals("com.alvalio.app.alarm.DOSE") ? 3003 : 3002, intent, 201326592));
        } catch (Throwable th) {
        }
    }

    /** Opens the system screen where the user allows exact alarms (API 31+; before that they need no permission). */
    public static void requestExactAlarmPermission(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            try {
                context.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", android.net.Uri.parse("package:" + context.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable unused) {
            }
        }
    }
}
