/*
 * Handles two kinds of listening reminder, chosen by the slot input: BREATH posts a
 * breathing-exercise suggestion, and any other value is parsed as a PrayerSlot and posts that
 * slot's recommended track. Both paths check an on switch and a per-day sent date in
 * SharedPreferences. Both skip posting when HabitNudges already shows a matching play today, open
 * the app on a sanctuary route, and write the sent date once a notification was built. Each path
 * ends by handing its scheduler a time five minutes ahead, except when the slot cannot be parsed.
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
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import unnamed.Advice;
import unnamed.BreathAdvisor;
import unnamed.BreathPattern;
import androidx.work.ListenableWorker;
import androidx.core.app.NotificationCompat;
import unnamed.HabitNudges;
import unnamed.ListenPlanner;
import unnamed.LogEntry;
import unnamed.NotificationChannels3;
import androidx.core.app.NotificationManagerCompat;
import unnamed.PrayerSlot;
import unnamed.Session;
import unnamed.StringResources;
import unnamed.NumberParser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class ListenReminderWorker extends CoroutineWorker {
    public ListenReminderWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        Data params = this.getInputData();
        final boolean isBreath = Intrinsics.areEqual(params.getString("slot"), "BREATH");
        final Context ctx = this.getApplicationContext();
        // Breath reminders follow the breath advisor settings instead of a listening slot
        if (isBreath) {
            SharedPreferences breathPrefs = ctx.getApplicationContext().getSharedPreferences("breath_advisor", 0);
            LocalDate today = LocalDate.now();
            // The sent key holds the ISO date of the last breath reminder, so comparing it with
            // today limits this path to one notification per day.
            if (breathPrefs.getBoolean("", false)
                    && !Intrinsics.areEqual(breathPrefs.getString("sent", null), today.toString())) {
                HabitNudges.init(ctx);
                Iterable entries = (Iterable) HabitNudges.entriesState.getValue();
                if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
                    for (Object element : entries) {
                        LogEntry entry = (LogEntry) element;
                        // Any play entry for a breath track logged on today's local date counts as
                        // done, with or without the w prefix. The work then only reschedules and
                        // leaves the sent date untouched.
                        if ((NumberParser.startsWith(entry.key, "play:breath_", false) || NumberParser.startsWith(entry.key, "play:wbreath_", false))
                                && Intrinsics.areEqual(LocalDateTime.ofInstant(Instant.ofEpochMilli(entry.timestamp), ZoneId.systemDefault())
                                .toLocalDate(), today)) {
                            BreathAdvisor.scheduleReminder(ctx, LocalDateTime.now().plusMinutes(5L));
                            return ListenableWorker.Result.success();
                        }
                    }
                }
                if (NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                    LocalDateTime time = LocalDateTime.now();
                    // Looks up a pattern name stored for the current time-of-day label; a stored
                    // name that matches no BreathPattern leaves preferredPattern null, the same as
                    // having none.
                    String preferred = breathPrefs.getString("pref_".concat(BreathAdvisor.timeOfDayLabel(time.getHour())), null);
                    BreathPattern preferredPattern = null;
                    if (preferred != null) {
                        for (BreathPattern candidate : BreathPattern.values()) {
                            if (Intrinsics.areEqual(candidate.name(), preferred)) {
                                preferredPattern = candidate;
                                break;
                            }
                        }
                    }
                    // The returned advice supplies the pattern and length used below, and minutes
                    // defaults to 5 when never set.
                    Advice advice = BreathAdvisor.buildTip(time.getHour(), false, false, false, preferredPattern, breathPrefs.getInt("minutes", 5));
                    // The w prefix picks the track variant used when the listen_planner faith
                    // switch is off; the switch defaults to on, giving no prefix.
                    String prefix = !ctx.getSharedPreferences("listen_planner", 0).getBoolean("faith", true) ? "w" : "";
                    BreathPattern pattern = advice.pattern;
                    String patternKey = pattern.name().toLowerCase(Locale.ROOT);
                    int minutes = advice.minutes;
                    // For example, with faith off, a pattern named CALM and 5 minutes, the
                    // lowercased name gives the track id wbreath_calm_5 and the route
                    // sanctuary/wbreath_calm_5.
                    String trackId = prefix + "breath_" + patternKey + "_" + minutes;
                    // Channels exist only from API 26; the listen_daily channel is created before
                    // each post so it matches the id the builder uses.
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
                        if (nm != null) {
                            NotificationChannels3.doNothing();
                            nm.createNotificationChannel(NotificationChannels3.createListenDailyChannel(StringResources.get("Daily listening")));
                        }
                    }
                    PendingIntent content = PendingIntent.getActivity(ctx, 1710, new Intent(ctx, MainActivity.class).setAction("android.intent.action.VIEW").putExtra("open_route", "sanctuary/" + trackId).addFlags(335544320), 67108864 | 134217728);
                    final NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "listen_daily");
                    builder.setSmallIcon(R.drawable.ic_notification);
                    builder.setContentTitle(StringResources.get("Time for a breath break"));
                    builder.setContentText(StringResources.get(pattern.title) + " · " + minutes + " min");
                    builder.setContentIntent(content);
                    builder.setAutoCancel(true);
                    Notification notification = builder.build();
                    // A SecurityException from posting is ignored, and the sent date below is
                    // still written, so the day counts as handled either way.
                    try {
                        NotificationManagerCompat.from(ctx).notify(1710, notification);
                    } catch (SecurityException e) {
                    }
                    // The sent date is written only when notifications were enabled, so with them
                    // off the next run checks again.
                    breathPrefs.edit().putString("sent", today.toString()).apply();
                }
            }
            BreathAdvisor.scheduleReminder(ctx, LocalDateTime.now().plusMinutes(5L));
            return ListenableWorker.Result.success();
        }
        // Works like runCatching: a missing slot becomes an empty name, and valueOf throws for it
        // or for any unknown name. The exception ends up as a Failure and so as a null slot.
        Object parsed;
        try {
            String string = params.getString("slot");
            parsed = PrayerSlot.valueOf(string != null ? string : "");
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        PrayerSlot slot = (PrayerSlot) (parsed instanceof Failure ? null : parsed);
        // An unparseable slot ends the work without calling ListenPlanner.scheduleReminder.
        if (slot == null) {
            return ListenableWorker.Result.success();
        }
        SharedPreferences prefs = ctx.getApplicationContext().getSharedPreferences("listen_planner", 0);
        String todayKey = LocalDate.now().toString();
        // Per-slot keys, such as on_X and sent_X for a slot named X, let each slot be switched on
        // and marked sent independently.
        boolean scheduled = prefs.getBoolean("on_" + slot.name(), false);
        if (scheduled && !Intrinsics.areEqual(prefs.getString("sent_" + slot.name(), null), todayKey)) {
            HabitNudges.init(ctx);
            List currentEntries = (List) HabitNudges.entriesState.getValue();
            // When hasPlayedToday reports true for this slot and the current log, no notification
            // is posted and the sent date is not written.
            boolean alreadyPlayedToday = ListenPlanner.hasPlayedToday(slot, currentEntries);
            if (!alreadyPlayedToday && NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
                // A null recommendation posts nothing and leaves the slot unmarked for today, so
                // the next run checks again.
                Session recommendation = ListenPlanner.pickTrackForSlot(ctx, slot);
                if (recommendation != null) {
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationManager nm = ctx.getSystemService(NotificationManager.class);
                        if (nm != null) {
                            NotificationChannels3.doNothing();
                            NotificationChannel channel = NotificationChannels3.createListenDailyChannel(StringResources.get("Daily listening"));
                            NotificationChannels3.setListenDailyDescription(channel);
                            nm.createNotificationChannel(channel);
                        }
                    }
                    // Each slot gets its own id from its ordinal, so ordinal 2 gives 1702.
                    // Reminders for different slots can show together, and each replaces only its
                    // own earlier one. The id is also the PendingIntent request code.
                    final int notifId = 1700 + slot.ordinal();
                    PendingIntent content = PendingIntent.getActivity(ctx, notifId, new Intent(ctx, MainActivity.class).setAction("android.intent.action.VIEW").putExtra("open_route", "sanctuary/" + recommendation.id).addFlags(335544320), 67108864 | 134217728);
                    final NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "listen_daily");
                    builder.setSmallIcon(R.drawable.ic_notification);
                    builder.setContentTitle(StringResources.get(slot.message));
                    builder.setContentText(StringResources.get(recommendation.title) + " · " + unnamed.FaithScreenNamesKt.durationLabel(recommendation));
                    builder.setContentIntent(content);
                    builder.setAutoCancel(true);
                    Notification notification = builder.build();
                    try {
                        NotificationManagerCompat.from(ctx).notify(notifId, notification);
                    } catch (SecurityException e) {
                    }
                    // Marks the slot sent for today after the post attempt, even if posting threw.
                    prefs.edit().putString("sent_" + slot.name(), todayKey).apply();
                }
            }
        }
        // Runs whenever the slot parsed, whether or not anything was posted.
        ListenPlanner.scheduleReminder(ctx, slot, LocalDateTime.now().plusMinutes(5L));
        return ListenableWorker.Result.success();
    }
}
