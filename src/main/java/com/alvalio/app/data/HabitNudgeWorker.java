/*
 * Sends a habit nudge for the entry key given as input, then records today as the last nudge day
 * and asks HabitNudges to run again one minute later. HabitNudges is initialised from the context
 * first. Its enabled, nudges and entries flows decide whether a notification goes out: both
 * switches must be on, and the key must have no log entry in the last three hours. The suggestion
 * built for the key supplies the label and target route. The bookkeeping and rescheduling run
 * whether or not a nudge was sent.
 */
package com.alvalio.app.data;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Collection;

import androidx.work.ListenableWorker;
import androidx.core.app.NotificationCompat;
import unnamed.PickItem;
import unnamed.HabitNudges;
import unnamed.StringConcat;
import unnamed.LogEntry;
import androidx.core.app.NotificationManagerCompat;
import unnamed.StringResources;
import unnamed.NumberParser;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Triple;
import kotlin.coroutines.Continuation;

@StabilityInferred(parameters = 0)
public final class HabitNudgeWorker extends CoroutineWorker {
    public HabitNudgeWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public final Object doWork(Continuation continuation) {
        // Without a key there is nothing to nudge about, so the work ends with no bookkeeping or
        // rescheduling.
        String key = this.getInputData().getString("key");
        if (key == null) {
            return ListenableWorker.Result.success();
        }
        final Context ctx = this.getApplicationContext();
        HabitNudges.init(ctx);
        long now = System.currentTimeMillis();
        if ((Boolean) HabitNudges.enabledState.getValue()) {
            if ((Boolean) HabitNudges.nudgesState.getValue()) {
                // No nudge when the habit was used within the last three hours
                boolean recentlyUsed = false;
                Iterable entries = (Iterable) HabitNudges.entriesState.getValue();
                if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
                    for (Object element : entries) {
                        LogEntry it = (LogEntry) element;
                        if (Intrinsics.areEqual(it.key, key)) {
                            // The difference is in milliseconds, and 10,800,000 is three hours. An
                            // entry 2 hours old (7,200,000) blocks the nudge, while a timestamp in
                            // the future gives a negative value and does not.
                            long hoursAgo = now - it.timestamp;
                            if (0 <= hoursAgo && hoursAgo < 10800000) {
                                recentlyUsed = true;
                                break;
                            }
                        }
                    }
                }
                if (!recentlyUsed) {
                    // A null suggestion leaves message null, so nothing is posted, though the day
                    // record and reschedule still happen.
                    PickItem suggestion = HabitNudges.createSuggestion(0, key);
                    Triple message;
                    if (suggestion == null) {
                        message = null;
                    } else {
                        // Keys starting with play: get the listening wording and every other key
                        // gets the open-it wording; for a label Walk, the title becomes Time for
                        // Walk?
                        boolean isPlay = NumberParser.startsWith(key, "play:", false);
                        String targetRoute = suggestion.route;
                        String label = suggestion.title;
                        if (isPlay) {
                            message = new Triple(StringConcat.concat("Ready for ", label, "?"), "You usually listen around this time. Tap to begin.", targetRoute);
                        } else {
                            message = new Triple(StringConcat.concat("Time for ", label, "?"), "You usually open it around this time. Tap to go there.", targetRoute);
                        }
                    }
                    if (message != null) {
                        final String title = (String) message.getFirst();
                        final String body = (String) message.getSecond();
                        final String route = (String) message.getThird();
                        // All habit nudges share one fixed id, so a newer nudge replaces any
                        // earlier one still showing.
                        int habNotifId = 1301;
                        Intent intent = new Intent(ctx, MainActivity.class).setAction("android.intent.action.VIEW").putExtra("open_route", route).addFlags(335544320);
                        PendingIntent content = PendingIntent.getActivity(ctx, habNotifId, intent, 67108864 | 134217728);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "routine_reminders");
                        builder.setSmallIcon(R.drawable.ic_notification);
                        builder.setContentTitle(StringResources.get(title));
                        builder.setContentText(StringResources.get(body));
                        builder.setContentIntent(content);
                        builder.setAutoCancel(true);
                        // The nudge removes itself after two hours (7,200,000 ms) if not tapped.
                        builder.setTimeoutAfter(7200000L);
                        Notification notification = builder.build();
                        try {
                            NotificationManagerCompat.from(ctx).notify(habNotifId, notification);
                        } catch (SecurityException e) {
                        }
                    }
                }
            }
        }
        // The clock is read again for the bookkeeping below; the stored day is the ISO local date
        // in the system zone.
        long nowMillis = System.currentTimeMillis();
        // Remember today's nudge day and clear the planned nudges
        SharedPreferences prefs = HabitNudges.getPrefs();
        // Each null check along the prefs and editor chain skips the write instead of failing when
        // a link is missing.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                SharedPreferences.Editor dayEditor = editor.putString("last_nudge_day",
                        LocalDateTime.ofInstant(Instant.ofEpochMilli(nowMillis), ZoneId.systemDefault())
                        .toLocalDate().toString());
                if (dayEditor != null) {
                    SharedPreferences.Editor plannedEditor = dayEditor.putString("planned", "");
                    if (plannedEditor != null) {
                        plannedEditor.apply();
                    }
                }
            }
        }
        // The next run is one minute after nowMillis, even when the nudge was skipped.
        HabitNudges.scheduleNudge(nowMillis + 60000);
        return ListenableWorker.Result.success();
    }
}
