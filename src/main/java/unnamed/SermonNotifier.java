/*
 * Drives the weekly sermon reminder. sermonForDay picks a sermon from the primarySermons list by
 * counting weeks that start on the chosen weekday. loadSettings caches the sermon_prefs settings
 * in settingsState, and saveSettings writes them, republishes them and reschedules. scheduleAlarm
 * sets a one-shot 9:00 alarm on the chosen weekday, or cancels it when reminders are off.
 * showNotification re-arms that alarm and, on the chosen weekday, posts a notification that opens
 * the current sermon.
 */
package unnamed;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alvalio.app.MainActivity;
import com.alvalio.app.R;
import com.alvalio.app.data.ReminderReceiver;

import java.util.Calendar;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Weekly sermon: resolves the current week's sermon (paid-aware), keeps the
 *  reminder settings, schedules the weekly reminder alarm and shows its
 *  notification. */
public final class SermonNotifier {

    /**
     * Immutable intents; UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent
     * instead of keeping the old ones.
     */
    private static final int PI_FLAGS = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

    public static final SermonNotifier instance = new SermonNotifier();

    /**
     * Null until loadSettings first reads preferences; after that it is the cache every read
     * returns.
     */
    public static final MutableStateFlow<SermonSettings> settingsState =
            StateFlowKt.MutableStateFlow(null);

    public static final StateFlow<SermonSettings> settings =
            FlowKt.asStateFlow(settingsState);

    /** The current week's sermon. */
    public static Session current(SermonNotifier notifier, Context context) {
        // The notifier argument is not used; passing null for paidNow leaves the stored paid flag
        // untouched.
        return sermonForDay(context, DateUtil.epochDay(), null);
    }

    /** The weekly sermon for an epoch [day].
     *
     *  @param paidNow when given, stored as the paid state before the lookup */
    public static Session sermonForDay(Context context, int day, Boolean paidNow) {
        Context app = context.getApplicationContext();
        // The flag limits the alias install to the first call that finds it false, ahead of any
        // lookup.
        if (!AliasRegistry.initialized) {
            AliasRegistry.initialized = true;
            AliasRegistry.install(context, LibraryRepository.INSTANCE.loadCachedIndex(app, "sermon"));
        }
        SharedPreferences prefs =
                app.getSharedPreferences("sermon_prefs", 0);

        // Writes only on change; a missing "paid" entry reads as true, so paidNow true on a fresh
        // install writes nothing.
        if (paidNow != null && !Boolean.valueOf(prefs.getBoolean("paid", true)).equals(paidNow)) {
            prefs.edit()
                    .putBoolean("paid", paidNow)
                    .apply();
        }

        List<Session> week = (List<Session>) SermonLookup.primarySermons.getValue();
        // set.day decides which weekday starts a week in the count below.
        SermonSettings set = SermonNotifier.loadSettings(context);
        int size = week.size();

        // Whole weeks since the reference day; the ISO day of week of an
        // epoch day is floorMod(day + 3, 7) + 1, and weeks start on set.day.
        int weekIndex = Math.floorDiv(day - Math.floorMod(Math.floorMod(day + 3, 7) + 1 - set.day, 7)
                - (20773 - Math.floorMod(Math.floorMod(20776, 7) + 1 - set.day, 7)), 7);
        // A week start is the latest day on or before the given one whose ISO weekday is set.day;
        // with set.day 7 on a Wednesday (ISO 3) that is floorMod(3 + 1 - 7 - 1, 7) = 3 days back.
        // weekIndex + 1 is bounded to 1..size and shifted to 0..size-1, so earlier days get the
        // first sermon and weeks past the end keep the last: with 10 sermons, weekIndex -3 gives
        // index 0 and 15 gives 9. The pick then passes through AliasRegistry.resolve.
        Session sermon = AliasRegistry.resolve(week.get(MathUtils.clampInt(
                MathUtils.clampInt(weekIndex + 1, 1, size) - 1, 0, week.size() - 1)));
        return sermon;
    }

    // ---------------------------- schedule ----------------------------

    public static StateFlow<SermonSettings> getSettings() {
        return settings;
    }

    public static SermonSettings loadSettings(Context context) {
        // Returns the cached value when there is one, so preferences are read only while the cache
        // is empty.
        MutableStateFlow<SermonSettings> flow = settingsState;
        SermonSettings value = flow.getValue();

        if (value != null) {
            return value;
        } else {
            SharedPreferences p = context.getApplicationContext()
                    .getSharedPreferences("sermon_prefs", 0);
            // Defaults are day 7 with reminders on, and a stored day outside 1..7 is clamped, so 9
            // becomes 7.
            value = new SermonSettings(
                    MathUtils.clampInt(p.getInt("day", 7), 1, 7),
                    p.getBoolean("remind", true));
            flow.setValue(value);
            return value;
        }
    }

    public static void saveSettings(Context context, SermonSettings value) {
        // The day is clamped before saving, so 0 is stored as 1.
        SermonSettings clamped = new SermonSettings(MathUtils.clampInt(value.day, 1, 7), value.remind);
        ComposeHelpers.editSharedPreferences(
                        0,
                        context,
                        "sermon_prefs")
                .putInt("day", clamped.day)
                .putBoolean("remind", value.remind)
                .apply();
        // The cache must hold the new value before scheduleAlarm runs, because scheduleAlarm reads
        // settings through loadSettings and would otherwise use the old ones.
        settingsState.setValue(clamped);
        SermonNotifier.scheduleAlarm(context);
    }

    public static void scheduleAlarm(Context context) {
        Context app = context.getApplicationContext();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);

        // Without an AlarmManager nothing is scheduled or cancelled.
        if (alarms == null) return;

        SermonSettings set = loadSettings(app);
        if (!set.remind) {
            try {
                // Same request code, receiver, action and flags as the alarm set below, so this
                // PendingIntent matches that one and cancel removes it; any failure is swallowed.
                PendingIntent pending = PendingIntent.getBroadcast(
                        app, 3007,
                        new Intent(app, ReminderReceiver.class)
                                .setAction(
                                        "com.alvalio.app.alarm.SERMON"),
                        PI_FLAGS
                );
                alarms.cancel(pending);
                return;
            } catch (Throwable ignored) {
                // safety-first
            }
        } else {
            Calendar cal = Calendar.getInstance();

            // Starts from today at 09:00:00.000 local time.
            cal.set(Calendar.HOUR_OF_DAY, 9);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);

            // Converts the ISO weekday in settings (1 Monday to 7 Sunday) to Calendar's numbering
            // (1 Sunday to 7 Saturday): 7 maps to 1 and 3, Wednesday, to 4.
            int targetDay = set.day == 7 ? 1 : set.day + 1;

            // Moves ahead one day at a time until the weekday matches and the time is strictly in
            // the future; on the chosen day after 9:00 this lands a week later, after seven steps
            // at most.
            while (cal.get(Calendar.DAY_OF_WEEK) != targetDay ||
                    cal.getTimeInMillis() <= System.currentTimeMillis())
            {
                cal.add(Calendar.DATE, 1);
            }

            try {
                PendingIntent pending = PendingIntent.getBroadcast(
                        app, 3007,
                        new Intent(app, ReminderReceiver.class)
                                .setAction(
                                        "com.alvalio.app.alarm.SERMON"),
                        PI_FLAGS
                );
                // A one-shot alarm that may fire while the device idles; it does not repeat, so
                // showNotification re-arms it each time it runs.
                alarms.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), pending
                );
            } catch (Throwable ignored) {
                // safety-first
            }
        }
    }

    // ---------------------------- notification ----------------------------

    public final void showNotification(Context context) {
        Context app = context.getApplicationContext();
        SermonSettings set = SermonNotifier.loadSettings(app);
        // Rescheduling comes before the early returns, so next week's alarm is set, or cancelled,
        // even on days when nothing is posted.
        SermonNotifier.scheduleAlarm(app);
        if (!set.remind) return;

        // Today's ISO weekday; a notification is posted only on the chosen day.
        int today = Math.floorMod(DateUtil.epochDay() + 3, 7) + 1;
        if (today != set.day) return;

        // From API level 33, posting needs the runtime notification permission; without it the
        // method stops here.
        if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(
                        app, "android.permission.POST_NOTIFICATIONS")
                        != PackageManager.PERMISSION_GRANTED) return;

        // Channels exist from API level 26; re-creating an existing channel only updates its name
        // and description.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager =
                    app.getSystemService(NotificationManager.class);

            if (manager != null) {
                NotificationChannels2.noOp();
                NotificationChannel channel =
                        NotificationChannels2.createSermonsChannel(
                                StringResources.localize("Weekly sermon"));
                channel.setDescription(StringResources.localize(
                        "A reminder on the day your new sermon is ready"));
                manager.createNotificationChannel(channel);
            }
        }

        Session sermon = current(this, app);
        // The extra carries the route "sanctuary/" plus the sermon id; CLEAR_TOP with SINGLE_TOP
        // hands it to a MainActivity already on top instead of starting another.
        Intent open = new Intent(app, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("open_route", "sanctuary/" + sermon.id);
        PendingIntent openPI = PendingIntent.getActivity(
                app, 1016, open, PI_FLAGS
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(app, "sermons");
        builder.setSmallIcon(R.drawable.ic_notification);
        builder.setContentTitle(StringResources.localize(
                "This week's sermon is ready \uD83C\uDF99\uFE0F"));
        // Only the title is localized; the subtitle is appended unchanged after a middle dot.
        builder.setContentText(StringResources.localize(sermon.title)
                + " · " + sermon.subtitle);
        builder.setContentIntent(openPI);
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        try {
            // A fixed id, so each new post replaces the previous one and cancelPosted can remove
            // it; a SecurityException from a missing permission is swallowed.
            NotificationManagerCompat.from(app).notify(1016, notification);
        } catch (SecurityException ignored) {
            // safety-first (permission not granted)
        }
    }

    /** Keeps the weekly reminder alarm set; the sermon card calls it each time it shows. */
    public static void ensureScheduled(Context context) {
        scheduleAlarm(context);
    }

    /** An hour of the day as the device writes times, e.g. "9:00 AM". */
    public static String hourLabel(int hour) {
        Calendar cal = Calendar.getInstance();
        // Calendar is lenient by default, so an hour such as 25 rolls over to 1:00 the next day
        // instead of failing.
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, 0);
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(cal.getTime());
    }

    /** Opens the sermon in the player, the way its notification does. */
    public static void openPlayer(Context context, Session sermon) {
        // NEW_TASK is needed because context may not be an Activity.
        context.startActivity(new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("open_route", "sanctuary/" + sermon.id));
    }

    /** Takes down the "sermon is ready" notification once its sermon (by id) is opened. */
    public static void cancelPosted(Context context, String sermonId) {
        // sermonId must be non-null; the notification is removed only when the opened sermon is
        // this week's one.
        if (sermonId.equals(current(instance, context).id)) {
            NotificationManagerCompat.from(context.getApplicationContext()).cancel(1016);
        }
    }
}
