/*
 * Posts the weekly reflection notification, using a line stored encrypted in the sunday_reflection
 * preferences, at most once per calendar date, and opens the weekly_report route when tapped.
 * Whatever happens, it then hands SundayReflectionScheduler a time five minutes ahead and reports
 * success.
 */
package com.alvalio.app.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;

import java.time.LocalDate;
import java.time.LocalDateTime;

import androidx.work.ListenableWorker;
import androidx.core.app.NotificationCompat;
import unnamed.KeystoreEncryptedSerializer;
import androidx.core.app.NotificationManagerCompat;
import unnamed.StringResources;
import unnamed.SundayReflectionScheduler;
import unnamed.NotificationChannels4;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NotificationChannels3;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class SundayReflectionWorker extends CoroutineWorker {
    public SundayReflectionWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Context ctx = this.getApplicationContext();
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("sunday_reflection", 0);
        String todayKey = LocalDate.now().toString();
        // Reminders are on unless the enabled flag was stored as false.
        boolean enabled = prefs.getBoolean("enabled", true);
        // The sent key holds the ISO date of the last post, so a second run on the same day skips
        // straight to scheduling.
        if (enabled && !Intrinsics.areEqual(prefs.getString("sent", null), todayKey)) {
            // When decryptString yields null, nothing is posted and the day is not marked sent.
            String line = KeystoreEncryptedSerializer.decryptString(prefs.getString("line", null));
            if (line != null && NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                // On API 26 and above, the weekly_reflection channel is created and described
                // before posting, matching the channel id the builder uses.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager nm = ctx.getSystemService(NotificationManager.class);
                    if (nm != null) {
                        NotificationChannels3.doNothing();
                        NotificationChannel channel = NotificationChannels4.createWeeklyReflectionChannel(StringResources.get("Weekly reflection"));
                        NotificationChannels4.describeWeeklyReflectionChannel(channel);
                        nm.createNotificationChannel(channel);
                    }
                }
                // The fixed id also serves as the PendingIntent request code.
                final int notifId = 1601;
                Intent intent = new Intent(ctx, MainActivity.class).setAction("android.intent.action.VIEW").putExtra("open_route", "weekly_report").addFlags(335544320);
                PendingIntent content = PendingIntent.getActivity(ctx, notifId, intent, 67108864 | 134217728);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "weekly_reflection");
                builder.setSmallIcon(R.drawable.ic_notification);
                builder.setContentTitle(StringResources.get("Your week"));
                builder.setContentText(StringResources.get(line));
                // BigTextStyle shows the full line when the notification is expanded, since the
                // content text alone may be cut to one line.
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
                style.bigText(StringResources.get(line));
                builder.setStyle(style);
                builder.setContentIntent(content);
                builder.setAutoCancel(true);
                Notification built = builder.build();
                // A SecurityException from posting is ignored, and the day is still marked sent
                // below.
                try {
                    NotificationManagerCompat.from(ctx).notify(notifId, built);
                } catch (SecurityException e) {
                }
                prefs.edit().putString("sent", todayKey).apply();
            }
        }
        // Scheduling runs on every path, including disabled and already-sent days.
        SundayReflectionScheduler.scheduleWeeklyReport(ctx, LocalDateTime.now().plusMinutes(5L));
        return ListenableWorker.Result.success();
    }
}
