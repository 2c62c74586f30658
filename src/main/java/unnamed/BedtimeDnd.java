/*
 * Switches the phone to priority-only Do Not Disturb during the night window and later restores
 * normal interruptions, but only when the user has enabled the feature. The enabled setting is
 * kept under "enabled" in the bedtime_dnd preferences and mirrored in a state flow. A separate
 * "we_set" flag records that this code, and not the user, changed the mode.
 * restoreInterruptionFilter reverses only a change marked by that flag and cancels the queued
 * off-job.
 */
package unnamed;

import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvalio.app.data.BedtimeDndWorker;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Turns DND on at bedtime (from 8 PM) and schedules it off at 7:30 AM. Needs notification policy access. */
public final class BedtimeDnd {
    public static final LocalTime endTime = LocalTime.of(7, 30);

    /**
     * Holds the value last passed to setBedtimeEnabled and starts as false; nothing here loads it
     * from preferences.
     */
    public static final MutableStateFlow dndAccessState = StateFlowKt.MutableStateFlow(false);
    public static final StateFlow dndState = FlowKt.asStateFlow(dndAccessState);

    public static StateFlow getDndState() { return dndState; }

    public static boolean hasPolicyAccess(Context ctx) {
        try {
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            return nm != null && nm.isNotificationPolicyAccessGranted();
        } catch (Throwable th) {
            return false;
        }
    }

    public static boolean isBedtime(LocalTime now) {
        // The window wraps midnight: 20:00 through 04:59 counts as bedtime, so 19:59 and 05:00 do
        // not.
        return now.getHour() >= 20 || now.getHour() < 5;
    }

    public static void restoreIfDaytime(Context ctx) {
        if (!isBedtime(LocalTime.now())) {
            restoreInterruptionFilter(ctx);
        }
    }

    public static void enableForBedtime(Context ctx) {
        LocalDateTime now = LocalDateTime.now();
        if (!ctx.getApplicationContext().getSharedPreferences("bedtime_dnd", 0).getBoolean("enabled", false)) return;
        if (isBedtime(now.toLocalTime()) && hasPolicyAccess(ctx)) {
            NotificationManager nm = ctx.getSystemService(NotificationManager.class);
            // Filter 1 is INTERRUPTION_FILTER_ALL and 2 is INTERRUPTION_FILTER_PRIORITY; acting
            // only from the normal mode means a DND mode the user chose is left alone.
            if (nm == null || nm.getCurrentInterruptionFilter() != 1) return;
            try {
                nm.setInterruptionFilter(2);
            } catch (Throwable th) {
                return;
            }
            ctx.getApplicationContext().getSharedPreferences("bedtime_dnd", 0).edit().putBoolean("we_set", true).apply();
            try {
                WorkManager k = WorkManager.getInstance(ctx);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(BedtimeDndWorker.class);
                LocalDateTime localDateTimeAtTime = now.toLocalDate().atTime(endTime);
                // Picks the next 07:30. At 22:00 today's 07:30 has passed, so tomorrow's is used
                // and the delay is 9.5 hours (34,200,000 ms); at 02:00 today's is still ahead,
                // giving 5.5 hours.
                if (!localDateTimeAtTime.isAfter(now)) localDateTimeAtTime = localDateTimeAtTime.plusDays(1);
                // REPLACE drops any pending off-job, so repeated calls leave one job aimed at the
                // latest computed time.
                k.enqueueUniqueWork("bedtime_dnd_off", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.setInitialDelay(Duration.between(now, localDateTimeAtTime).toMillis(), TimeUnit.MILLISECONDS)).build());
            } catch (Throwable unused) {
            }
        }
    }

    public static void restoreInterruptionFilter(Context ctx) {
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("bedtime_dnd", 0);
        if (!prefs.getBoolean("we_set", false)) return;
        prefs.edit().putBoolean("we_set", false).apply();
        try {
            WorkManager.getInstance(ctx).cancelUniqueWork("bedtime_dnd_off");
        } catch (Throwable unused) {
        }
        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
        if (nm != null && hasPolicyAccess(ctx)) {
            // Returns to the normal mode only while priority mode is still active, so a mode the
            // user picked in the meantime stays.
            if (nm.getCurrentInterruptionFilter() == 2) {
                try {
                    nm.setInterruptionFilter(1);
                } catch (Throwable unused) {
                }
            }
        }
    }

    public static void setBedtimeEnabled(Context ctx, boolean enabled) {
        dndAccessState.setValue(enabled);
        ctx.getApplicationContext().getSharedPreferences("bedtime_dnd", 0).edit().putBoolean("enabled", enabled).apply();
        if (!enabled) restoreInterruptionFilter(ctx);
    }
}
