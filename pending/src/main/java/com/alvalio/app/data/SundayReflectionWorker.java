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

import unnamed.Ew0;
import unnamed.FO0;
import unnamed.HO0;
import unnamed.KeystoreEncryptedSerializer;
import unnamed.NO0;
import unnamed.StringResources;
import unnamed.SundayReflectionScheduler;
import unnamed.Tm1;
import unnamed.am2;
import unnamed.gp;
import unnamed.xP;

@StabilityInferred(parameters = 0)
public final class SundayReflectionWorker extends CoroutineWorker {
    public SundayReflectionWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object f(xP continuation) {
        Context ctx = this.a;
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("sunday_reflection", 0);
        String todayKey = LocalDate.now().toString();
        // Enabled unless the user turned it off, because the default is true.
        boolean enabled = prefs.getBoolean("enabled", true);
        // "sent" holds the last ISO day a reflection was posted, which allows at most one a day.
        if (enabled && !am2.b(prefs.getString("sent", null), todayKey)) {
            // With no stored line, or a null result from decryptString, nothing is posted and the
            // day is not marked, so later runs retry.
            String line = KeystoreEncryptedSerializer.decryptString(prefs.getString("line", null));
            if (line != null && new NO0(ctx).b.areNotificationsEnabled()) {
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationManager nm = ctx.getSystemService(NotificationManager.class);
                    if (nm != null) {
                        gp.l();
                        NotificationChannel channel = Tm1.u(StringResources.get("Weekly reflection"));
                        Tm1.x(channel);
                        nm.createNotificationChannel(channel);
                    }
                }
                // Fixed id and request code 1601, so a new reflection replaces any earlier one
                // still showing.
                final int notifId = 1601;
                Intent intent = new Intent(ctx, (Class<?>) MainActivity.class).setAction("android.intent.action.VIEW").putExtra("open_route", "weekly_report").addFlags(335544320);
                PendingIntent content = PendingIntent.getActivity(ctx, notifId, intent, 67108864 | 134217728);
                HO0 builder = new HO0(ctx, "weekly_reflection");
                builder.y.icon = R.drawable.ic_notification;
                builder.e = HO0.c(StringResources.get("Your week"));
                builder.f = HO0.c(StringResources.get(line));
                FO0 style = new FO0();
                style.b = HO0.c(StringResources.get(line));
                builder.f(style);
                builder.g = content;
                builder.d(16, true);
                Notification built = builder.b();
                try {
                    new NO0(ctx).c(notifId, built);
                } catch (SecurityException e) {
                }
                // Marked only inside the posting branch; a swallowed SecurityException still
                // counts as sent.
                prefs.edit().putString("sent", todayKey).apply();
            }
        }
        // Reached on every run, whether or not anything was posted, so the five-minute chain
        // always continues.
        SundayReflectionScheduler.scheduleWeeklyReport(ctx, LocalDateTime.now().plusMinutes(5L));
        return Ew0.b();
    }
}
