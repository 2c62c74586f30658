/*
 * Decides from activity transition events whether to post a morning stretch reminder, and keeps
 * its state in SharedPreferences and two StateFlows. loadPreferences refreshes the flows from the
 * stored preferences. scheduleReminder reads the stored memory, folds each event into it, writes
 * it back, then posts the reminder if the last qualifying event allowed it. A qualifying event
 * enters an on-foot activity between 4:00 and 10:59 local time, while the reminder is enabled and
 * no walk is active. Its day must not already be shown or opened, must be outside a rest period,
 * and must be at least four hours after the last recorded move.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class MorningStretchNotifier {
    private static final String CHANNEL_ID = "morning_stretch";
    private static final int NOTIFICATION_ID = 1401;
    private static final String PREFS = "morning_stretch";
    private static final int MORNING_START_HOUR = 4;
    private static final int MORNING_END_HOUR = 11;

    /**
     * The flows start as enabled and not shown. They hold these defaults until loadPreferences
     * overwrites them from storage.
     */
    public static final MutableStateFlow _enabled = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static final StateFlow enabledFlow = FlowKt.asStateFlow(_enabled);
    public static final MutableStateFlow _shownToday = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final StateFlow shownTodayFlow = FlowKt.asStateFlow(_shownToday);

    public static void createChannel(Context context) {
        // Channels exist only from Android O, so older versions return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        NotificationChannels2.noOp();
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, StringResources.get("Morning stretch"), 3);
        channel.setDescription("A wake-up stretch when you start moving in the morning");
        notificationManager.createNotificationChannel(channel);
    }

    public static StateFlow getEnabledFlow() {
        return enabledFlow;
    }

    public static void loadPreferences(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Boolean enabled = prefs.getBoolean("enabled", true);
        _enabled.setValue(enabled);
        // True only when the stored opened_day equals today's ISO date string. A missing key reads
        // as null and gives false.
        Boolean openedToday = Intrinsics.areEqual(prefs.getString("opened_day", null), LocalDate.now().toString());
        _shownToday.setValue(openedToday);
    }

    public static void scheduleReminder(Context context, List events) {
        // An empty list returns before any preference is read or written and before the
        // do-not-disturb restore step.
        if (events.isEmpty()) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        Context appContext = context.getApplicationContext();
        SharedPreferences prefs2 = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long lastMove = prefs2.getLong("last_move", 0L);
        String shownDay = prefs2.getString("shown_day", null);
        String openedDay = prefs2.getString("opened_day", null);
        int ignored = prefs2.getInt("ignored", 0);
        String restUntil = prefs2.getString("rest_until", null);
        MemoryState memory = new MemoryState(ignored, lastMove, shownDay, openedDay, restUntil);
        // The system default zone decides both the hour window and the day strings that are
        // compared with the stored days.
        ZoneId zoneId = ZoneId.systemDefault();
        boolean shouldNotify = false;

        for (TransitionEvent event : (List<TransitionEvent>) events) {
            ActivityKind kind = event.kind;
            boolean hasKind = kind != null;
            // elapsed is read as epoch milliseconds by Instant.ofEpochMilli below.
            long time = event.elapsed;
            // The enabled preference and WalkState.isActive are checked again for each event.
            if (hasKind && event.enter && kind != null && kind.isOnFoot
                    && prefs.getBoolean("enabled", true) && !WalkState.isActive()) {
                LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zoneId);
                // Hours 4 to 10 pass. For example, 10:59 qualifies and 11:00 does not.
                if (dateTime.getHour() >= MORNING_START_HOUR && dateTime.getHour() < MORNING_END_HOUR) {
                    String dateStr = dateTime.toLocalDate().toString();
                    // Day strings come from LocalDate.toString. A day already shown or already
                    // opened gets no second reminder.
                    if (!Intrinsics.areEqual(memory.lastShownDay, dateStr) && !Intrinsics.areEqual(memory.lastOpenedDay, dateStr)) {
                        String restUntilDay = memory.restUntilDay;
                        // ISO yyyy-MM-dd strings sort in date order, so a day on or after the
                        // rest-until day passes. A null rest value passes as well.
                        if (restUntilDay == null || dateStr.compareTo(restUntilDay) >= 0) {
                            // Check if enough time passed since last move (4 hours)
                            long lastMoveMs = memory.lastMoveMs;
                            // 14400000 ms is 4 hours. A stored 0 means no move has been recorded,
                            // so the check passes.
                            if (lastMoveMs == 0L || time - lastMoveMs >= 14400000L) {
                                LocalDate date = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), zoneId).toLocalDate();
                                String lastShownDay = memory.lastShownDay;
                                int ignoredInARow;
                                // The count grows only when a previous day was shown but not
                                // opened. For example, a stored count of 2 plus one more such day
                                // gives 3, which starts the rest branch.
                                if (lastShownDay != null && !lastShownDay.equals(memory.lastOpenedDay)) {
                                    ignoredInARow = memory.ignoredInARow + 1;
                                } else {
                                    ignoredInARow = 0;
                                }
                                MemoryState updated;
                                // If ignored 3+ times in a row, rest for 7 days
                                if (ignoredInARow >= 3) {
                                    updated = MemoryState.copy(memory, 0L, null, 0, date.plusDays(7L).toString(), 5);
                                } else {
                                    updated = MemoryState.copy(memory, 0L, date.toString(), ignoredInARow, null, 21);
                                }
                                String previousRest = memory.restUntilDay;
                                String newRest = updated.restUntilDay;
                                // No reminder when this event started a new rest period
                                shouldNotify = Intrinsics.areEqual(newRest, previousRest) || newRest == null;
                                memory = updated;
                            }
                        }
                    }
                }
            }
            if (hasKind) {
                // Each event with a kind passes the later of the stored move time and its own time
                // to MemoryState.copy. An earlier event that arrives late therefore cannot move
                // last_move backwards.
                memory = MemoryState.copy(memory, Math.max(memory.lastMoveMs, time), null, 0, null, 30);
            }
        }

        // opened_day is read above but not written here. The other four keys are saved before any
        // notification is posted.
        prefs.edit()
                .putLong("last_move", memory.lastMoveMs)
                .putString("shown_day", memory.lastShownDay)
                .putInt("ignored", memory.ignoredInARow)
                .putString("rest_until", memory.restUntilDay)
                .apply();

        // Nothing is posted when the app's notifications are disabled. The channel is created
        // first so it exists on O and later.
        if (shouldNotify && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            createChannel(context);
            // The fixed request code and FLAG_UPDATE_CURRENT make each reminder reuse the same
            // PendingIntent and refresh its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID,
                    new Intent(context, MainActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("open_route", "coach_routine/wake_stretch")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContentTitle(StringResources.get("Good morning"));
            builder.setContentText(StringResources.get("A 3-minute wake-up stretch? Tap to begin."));
            builder.setContentIntent(pendingIntent);
            builder.addAction(0, StringResources.get("Begin"), pendingIntent);
            builder.setAutoCancel(true);
            builder.setOnlyAlertOnce(true);
            // 5400000 ms is 90 minutes. After that the notification is removed.
            builder.setTimeoutAfter(5400000L);
            builder.setCategory("reminder");
            Notification notification = builder.build();
            try {
                // The fixed id 1401 makes a new reminder replace one still showing. A
                // SecurityException is caught, and the reminder is then dropped without further
                // action.
                NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
            } catch (SecurityException e) {
                // Permission denied
            }
        }

        // After saving, the first entering event with a kind triggers BedtimeDnd.restoreIfDaytime
        // once, and then the method returns.
        for (TransitionEvent event : (List<TransitionEvent>) events) {
            if (event.kind != null && event.enter) {
                BedtimeDnd.restoreIfDaytime(context);
                return;
            }
        }
    }
}
