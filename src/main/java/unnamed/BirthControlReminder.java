/*
 * Keeps a birth control reminder setup in the women_care shared preferences and turns it into
 * alarms and notifications. Settings go through updateSettings, which writes the changed keys,
 * re-arms the daily alarm and bumps the refreshCounter flow that observers watch. scheduleReminder
 * shows notification 2410 and, for daily pills, arms a follow-up alarm; a non-follow-up call also
 * re-arms the next daily alarm. markTaken records today as the taken day and cancels that
 * notification, which stops further reminders and overdue hours for that day.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.alvalio.app.data.ReminderReceiver;

import java.time.LocalDate;
import java.time.ZoneId;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Result.Failure;

public final class BirthControlReminder {
    public static final MutableStateFlow refreshCounter = StateFlowKt.MutableStateFlow(0);
    public static final MutableStateFlow refreshFlow = BirthControlReminder.refreshCounter;

    public static final int getActiveDays(Context context) {
        // Defaults to 21 when never set; getHoursSinceLastTaken compares it with the day's
        // position in a 28-day cycle.
        return context.getApplicationContext().getSharedPreferences("women_care", 0).getInt("bc_active", 21);
    }

    public static final long getTodayEpochDay() {
        return LocalDate.now().toEpochDay();
    }

    // Bumps the counter so observers refresh.
    public static final void notifyChanged() {
        MutableStateFlow mutableStateFlow = BirthControlReminder.refreshCounter;
        mutableStateFlow.setValue(((Number) mutableStateFlow.getValue()).intValue() + 1);
    }

    public static final void markTaken(Context context) {
        // Stores the epoch day, not a timestamp, so any moment on the same local date counts as
        // taken.
        context.getApplicationContext().getSharedPreferences("women_care", 0).edit().putLong("bc_taken", getTodayEpochDay()).apply();
        // Same notification id that scheduleReminder shows, so the pending reminder is removed.
        androidx.core.app.NotificationManagerCompat.from(context).cancel(2410);
        notifyChanged();
    }

    public static final void scheduleDailyAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
        if (alarmManager == null) {
            return;
        }
        // Request code 3170 marks the daily alarm and 3171 the follow-up; reusing the same code
        // and action lets later calls replace or cancel an earlier alarm.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 3170, new Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.BIRTH_CONTROL"), 201326592);
        // With no method chosen, both the daily and follow-up alarms are cancelled and nothing new
        // is armed.
        if (getMethod(context) == ContraceptiveMethod.NONE) {
            try {
                alarmManager.cancel(broadcast);
                PendingIntent broadcast2 = PendingIntent.getBroadcast(context, 3171, new Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.BIRTH_CONTROL_FOLLOW"), 201326592);
                alarmManager.cancel(broadcast2);
            } catch (Throwable th) {
            }
            return;
        }
        ZoneId systemDefault = ZoneId.systemDefault();
        // Today's local midnight plus the reminder minutes: the default 1260 gives 21:00.
        long epochMilli = LocalDate.now().atStartOfDay(systemDefault).plusMinutes(getReminderMinutes(context)).toInstant().toEpochMilli();
        // Too close or already past today: schedule for tomorrow.
        long triggerAt = epochMilli <= System.currentTimeMillis() + 30000L ? epochMilli + 86400000L : epochMilli;
        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(AlarmManager.class);
        if (alarmManager2 != null) {
            try {
                // From API 31 without exact-alarm permission the alarm may fire anywhere in a
                // 10-minute window from triggerAt; failures while scheduling are ignored.
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager2.canScheduleExactAlarms()) {
                    alarmManager2.setWindow(0, triggerAt, 600000L, broadcast);
                } else {
                    alarmManager2.setExactAndAllowWhileIdle(0, triggerAt, broadcast);
                }
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Returns how many hours the first due dose after the last taken day is overdue, or 0 for
     * non-daily methods, when nothing was ever marked, or when that dose is not due yet. Example:
     * taken on day 100, reminder 1260, now 09:00 on day 102 gives due time 21:00 on day 101, so
     * 12.0 hours.
     */
    public static final double getHoursSinceLastTaken(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        ContraceptiveMethod method = getMethod(context);
        if (method.isDailyPill()) {
            long lastTaken = context.getApplicationContext().getSharedPreferences("women_care", 0).getLong("bc_taken", 0L);
            if (lastTaken > 0L) {
                ZoneId systemDefault = ZoneId.systemDefault();
                long day = lastTaken + 1L;
                // Walks forward from the day after the last taken one; the first day not skipped
                // decides the result, and if every day up to today is skipped the result is 0.
                while (day <= getTodayEpochDay()) {
                    long dueAt = LocalDate.ofEpochDay(day).atStartOfDay(systemDefault).plusMinutes(getReminderMinutes(context)).toInstant().toEpochMilli();
                    if (getStartDate(context) > 0L) {
                        // Position in a repeating 28-day cycle from the start day, 1 to 28 even
                        // before the start: start 100 and day 125 give floorMod(25, 28) + 1 = 26.
                        int cycleDay = (int) Math.floorMod(day - getStartDate(context), 28L) + 1;
                        int activeDays = getActiveDays(context);
                        // Ordinal 1 uses the stored active days as its span and ordinal 3 a fixed
                        // 24; any other method skips no day. With activeDays 21, cycle day 26 is
                        // skipped.
                        int ordinal = method.ordinal();
                        // Days outside the active span of the pack are skipped.
                        if (ordinal != 1 ? ordinal == 3 && cycleDay > 24 : cycleDay > activeDays) {
                            day += 1L;
                            continue;
                        }
                    }
                    if (currentTimeMillis > dueAt) {
                        return (currentTimeMillis - dueAt) / 3.6E06;
                    }
                    break;
                }
            }
        }
        return 0.0;
    }

    /**
     * A set bit 2, 4, 8, 16 or 32 in mask discards method, reminderMinutes, startDay, activeDays
     * or years respectively, and any null value leaves its key untouched. Example: mask 46 is
     * 2+4+8+32, so only activeDays is kept.
     */
    public static final void updateSettings(Context context, ContraceptiveMethod method, Integer reminderMinutes, Long startDay, Integer activeDays, Integer years, int mask) {
        ContraceptiveMethod newMethod = (mask & 2) != 0 ? null : method;
        Integer newMinutes = (mask & 4) != 0 ? null : reminderMinutes;
        Long newStartDay = (mask & 8) != 0 ? null : startDay;
        Integer newActiveDays = (mask & 16) != 0 ? null : activeDays;
        Integer newYears = (mask & 32) != 0 ? null : years;
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("women_care", 0).edit();
        if (newMethod != null) {
            editor.putString("bc_method", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(newMethod.name()));
        }
        if (newMinutes != null) {
            // Wraps into one day: 1260 + 240 = 1500 stores 60, and -30 stores 1410.
            editor.putInt("bc_min", Math.floorMod(newMinutes.intValue(), 1440));
        }
        if (newStartDay != null) {
            editor.putLong("bc_start", newStartDay.longValue());
        }
        if (newActiveDays != null) {
            editor.putInt("bc_active", newActiveDays.intValue());
        }
        if (newYears != null) {
            editor.putInt("bc_years", newYears.intValue());
        }
        editor.apply();
        scheduleDailyAlarm(context);
        notifyChanged();
    }

    public static final long getStartDate(Context context) {
        return context.getApplicationContext().getSharedPreferences("women_care", 0).getLong("bc_start", 0L);
    }

    public static final int getYears(Context context) {
        return context.getApplicationContext().getSharedPreferences("women_care", 0).getInt("bc_years", getMethod(context) == ContraceptiveMethod.IMPLANT ? 5 : 8);
    }

    public static final int getReminderMinutes(Context context) {
        return context.getApplicationContext().getSharedPreferences("women_care", 0).getInt("bc_min", 1260);
    }

    public static final ContraceptiveMethod getMethod(Context context) {
        String str = "NONE";
        Object result;
        try {
            // Any failure, in decrypting or from an unknown name in valueOf, becomes a Failure and
            // falls back to NONE; a null decrypt result is read as NONE too.
            String decrypted = KeystoreEncryptedSerializer.decryptString(context.getApplicationContext().getSharedPreferences("women_care", 0).getString("bc_method", "NONE"));
            result = ContraceptiveMethod.valueOf(decrypted != null ? decrypted : str);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        ContraceptiveMethod fallback = ContraceptiveMethod.NONE;
        return (ContraceptiveMethod) (result instanceof Failure ? fallback : result);
    }

    /**
     * A call with followUp false re-arms the next daily alarm before anything else, so the daily
     * cycle continues even when no notification is shown.
     */
    public static final void scheduleReminder(Context context, boolean followUp) {
        ContraceptiveMethod method = getMethod(context);
        if (!followUp) {
            scheduleDailyAlarm(context);
        }
        if (method == ContraceptiveMethod.NONE) {
            return;
        }
        // A daily pill already marked for today gets no notification at all.
        if (method.isDailyPill() && context.getApplicationContext().getSharedPreferences("women_care", 0).getLong("bc_taken", 0L) == getTodayEpochDay()) {
            return;
        }
        String reminderHint = CycleReminders.reminderHint(method, getStartDate(context), getTodayEpochDay(), getActiveDays(context), getYears(context));
        // Without a hint, non-daily methods show nothing, while daily pills fall back to a fixed
        // prompt.
        if (reminderHint == null) {
            if (!method.isDailyPill()) {
                return;
            }
            reminderHint = "Take today's pill";
        }
        if (followUp && !method.isDailyPill()) {
            return;
        }
        String localize;
        if (followUp && method == ContraceptiveMethod.MINIPILL) {
            localize = StringResources.localize("Your 3-hour window closes in about an hour. Take it now if you can.");
        } else if (followUp) {
            localize = StringResources.localize("Still need to take it? Tap Taken once you have.");
        } else if (method.isDailyPill()) {
            localize = StringResources.localize("Tap Taken once you have.");
        } else {
            String nextEvent = CycleReminders.nextEventText(method, getStartDate(context), getTodayEpochDay(), getYears(context));
            localize = StringResources.localize(nextEvent == null ? "" : nextEvent);
        }
        String localize2 = StringResources.localize(reminderHint);
        StringBuilder sb = new StringBuilder();
        sb.append(method.label);
        sb.append(" ");
        sb.append(localize2);
        String title = sb.toString();
        // Daily pills get a Taken action with request code 3172, other methods a Done action with
        // 3173.
        ReminderNotifier.showReminderNotification(context, 2410, title, localize, "cycle", method.isDailyPill() ? ReminderNotifier.buildReminderAction(context, 3172, "com.alvalio.app.alarm.BIRTH_CONTROL_TAKEN", null, null, StringResources.localize("Taken")) : ReminderNotifier.buildReminderAction(context, 3173, "com.alvalio.app.alarm.BIRTH_CONTROL_DONE", null, null, StringResources.localize("Done")));
        if (!followUp && method.isDailyPill()) {
            // Follow-up nudge two hours later.
            long triggerAt = System.currentTimeMillis() + 7200000L;
            // Same request code and action that scheduleDailyAlarm cancels, so choosing no method
            // also removes a pending follow-up.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 3171, new Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.BIRTH_CONTROL_FOLLOW"), 201326592);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(AlarmManager.class);
            if (alarmManager != null) {
                try {
                    if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setWindow(0, triggerAt, 600000L, broadcast);
                    } else {
                        alarmManager.setExactAndAllowWhileIdle(0, triggerAt, broadcast);
                    }
                } catch (Throwable th) {
                }
            }
        }
    }

    public static final void setMethod(Context context, ContraceptiveMethod method) {
        new ContraceptionReminderTask(context, method, getStartDate(context), getTodayEpochDay()).invoke();
    }

    public static final void setActiveDays(Context context, int days) {
        updateSettings(context, null, null, null, days, null, 46);
    }

    public static final void setYears(Context context, int years) {
        // Mask 30 is 2+4+8+16, so only years is kept.
        updateSettings(context, null, null, null, null, years, 30);
    }

    public static final void adjustReminderTime(Context context, int minutes) {
        // Mask 58 is 2+8+16+32, so only the new minutes are kept, wrapped by updateSettings into 0
        // to 1439.
        updateSettings(context, null, getReminderMinutes(context) + minutes, null, null, null, 58);
    }

    /** Moves the start date (today when unset) by days, never past today. */
    public static final void adjustDay(Context context, int days) {
        long start = getStartDate(context);
        long today = getTodayEpochDay();
        if (days > 0) new DateShiftTask(context, today, start, 1).invoke();
        else new DateShiftTask(context, start, today, 0).invoke();
    }

    public static final void adjustMonth(Context context, int months) {
        new DateShiftTask(context, getStartDate(context), getTodayEpochDay(), 2).invoke();
    }

    public static final void adjustYear(Context context, int years) {
        new DateShiftTask(context, getStartDate(context), getTodayEpochDay(), 3).invoke();
    }

    public static final void markTakenToday(Context context) {
        markTaken(context);
    }

    public static final void undoTakenToday(Context context) {
        // Only a mark for today is removed; an older taken day stays, and observers are notified
        // only when something changed.
        if (context.getApplicationContext().getSharedPreferences("women_care", 0).getLong("bc_taken", 0L) == getTodayEpochDay()) {
            context.getApplicationContext().getSharedPreferences("women_care", 0).edit().remove("bc_taken").apply();
            notifyChanged();
        }
    }
}
