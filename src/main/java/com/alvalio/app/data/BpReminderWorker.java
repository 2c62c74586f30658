/*
 * Posts a morning or evening blood pressure reminder when reminders are enabled and no reading for
 * that part of the day has been logged today. The tag input picks the part of the day.
 * BpReminderState supplies the settings and logged readings, loading them from storage when the
 * in-memory list is empty. Every path past the tag check hands scheduleReminder a time five
 * minutes ahead before reporting success.
 */
package com.alvalio.app.data;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.BpReminderState;
import androidx.work.ListenableWorker;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import unnamed.BpReading;
import unnamed.StringResources;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationChannels3;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class BpReminderWorker extends CoroutineWorker {
    public BpReminderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        // A missing tag ends the work at once, with nothing posted or scheduled.
        String key = this.getInputData().getString("tag");
        if (key == null) {
            return ListenableWorker.Result.success();
        }
        final Context ctx = this.getApplicationContext();
        MutableStateFlow entries = BpReminderState.entries;
        // Entries are loaded only when the list is empty, and the flow is read again below, so the
        // freshly loaded readings are the ones filtered.
        if (((List) entries.getValue()).isEmpty()) {
            BpReminderState.loadEntries(ctx);
        }
        if (BpReminderState.settings.getValue().enabled) {
            ZoneId zone = ZoneId.systemDefault();
            LocalDate now = LocalDate.now();
            // Only the exact tag am means morning, and any other value is treated as evening.
            final boolean isMorning = key.equals("am");
            ArrayList todayEntries = BpReminderState.filterForToday((List) entries.getValue());
            // Skip the reminder when a reading for this time of day is already logged today
            boolean notYetLogged = true;
            if (!todayEntries.isEmpty()) {
                Iterator iterator = todayEntries.iterator();
                while (iterator.hasNext()) {
                    BpReading entry = (BpReading) iterator.next();
                    // A reading counts only if its timestamp falls on today's date in the system
                    // zone and its morning flag matches the tag, so a morning reading does not
                    // silence the evening reminder.
                    if (Intrinsics.areEqual(Instant.ofEpochMilli(entry.timestamp).atZone(zone).toLocalDate(), now) && entry.morning == isMorning) {
                        notYetLogged = false;
                        break;
                    }
                }
            }
            if (!notYetLogged) {
                BpReminderState.scheduleReminder(ctx, LocalDateTime.now().plusMinutes(5L));
                return ListenableWorker.Result.success();
            }
            // With notifications turned off nothing is posted, but the reschedule below still
            // runs.
            if (NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager nm = ctx.getSystemService(NotificationManager.class);
                    if (nm != null) {
                        NotificationChannels3.doNothing();
                        nm.createNotificationChannel(NotificationChannels3.createBpRemindersChannel(StringResources.get("Blood pressure reminders")));
                    }
                }
                // Each part of the day has its own id, so a new morning reminder replaces an
                // earlier morning one without touching an evening one. The id is also the
                // PendingIntent request code.
                final int notifId = isMorning ? 1801 : 1802;
                Intent intent = new Intent(ctx, MainActivity.class).setAction("android.intent.action.VIEW").putExtra("open_route", "blood_pressure").addFlags(335544320);
                PendingIntent content = PendingIntent.getActivity(ctx, notifId, intent, 67108864 | 134217728);
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "bp_reminders");
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setContentTitle(StringResources.get(isMorning ? "Morning blood pressure" : "Evening blood pressure"));
                builder.setContentText(StringResources.get(isMorning ? "Before medicine and coffee: sit 5 minutes, then take 2 readings 1 minute apart." : "Sit quietly 5 minutes, then take 2 readings 1 minute apart."));
                builder.setContentIntent(content);
                builder.setAutoCancel(true);
                Notification notification = builder.build();
                // Posting can throw SecurityException when the app may not post notifications; it
                // is swallowed so the worker still reschedules and succeeds.
                try {
                    NotificationManagerCompat.from(ctx).notify(notifId, notification);
                } catch (SecurityException e) {
                }
            }
        }
        BpReminderState.scheduleReminder(ctx, LocalDateTime.now().plusMinutes(5L));
        return ListenableWorker.Result.success();
    }
}
