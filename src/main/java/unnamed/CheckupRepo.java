package unnamed;

import android.app.PendingIntent;

import com.alvalio.app.data.ReminderReceiver;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Pair;

/**
 * Men's Health Center: the user's own checkup tracking and a monthly check-in reminder.
 * Pure SharedPreferences; every value stays on the device.
 *
 * Keys in the "men_care" preferences:
 *  - `done_<ruleId>`   : epoch day the user last did that checkup (0 = never)
 *  - `self_<ruleId>`   : epoch day the user last did that self-screen (0 = never)
 *  - `phq`             : PHQ-9 scores, encrypted, "epochDay:score;..." (optional)
 *  - `birth_year`      : optional birth year (0 = not set)
 *  - `f_<flag>`        : optional flags (smoked / heavy / prostate_risk /
 *                        bone_risk / women)
 *  - `remind`          : whether the monthly reminder is on
 */
public final class CheckupRepo {

    /**
     * Every key listed above lives in this one private preferences file, so readers and writers
     * must all use this name.
     */
    private static final String PREFS = "men_care";

    /** Bumped on every change so the UI re-reads. */
    public static final MutableStateFlow<Integer> _revision = StateFlowKt.MutableStateFlow(0);

    /**
     * This is the same object as _revision, not a read-only copy, so writing to it also bumps the
     * revision.
     */
    public static final MutableStateFlow<Integer> revisionFlow = _revision;

    /** The given birth year, or the stored one when the given one is not positive. */
    public static int resolveBirthYear(android.content.Context context, int birth_year) {
        // Zero or negative means "not given"; the stored value is also 0 when no year has been
        // saved.
        return (birth_year <= 0)
                ? context.getApplicationContext()
                        .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                        .getInt("birth_year", 0)
                : birth_year;
    }

    // ---------- State ----------

    public static void bumpRevision() {
        // Only the change matters, since a StateFlow does not emit a value equal to its current
        // one.
        _revision.setValue(_revision.getValue() + 1);
    }

    /** Epoch day the user last did this checkup, or 0 if never. */
    public static long getDoneDate(android.content.Context context, String ruleId) {
        return context.getApplicationContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .getLong("done_" + ruleId, 0L);
    }

    // ---------- Mutations ----------

    /** Mark a checkup as done today. */
    public static void markDone(android.content.Context context, String ruleId) {
        long today = todayEpochDay();
        // apply() updates the in-memory preferences at once, so the revision bump below already
        // sees the new day.
        ComposeHelpers.editSharedPreferences(0, context, PREFS).putLong("done_" + ruleId, today).apply();
        bumpRevision();
    }

    /** Prefix for self-screen done days, kept apart from the `done_` checkup keys. */
    private static final String SELF_PREFIX = "self_";

    /** Whether the given self-screen has been done in the current calendar month. */
    public static boolean isSelfScreenDoneThisMonth(android.content.Context context, String ruleId) {
        long last = context.getApplicationContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .getLong(SELF_PREFIX + ruleId, 0L);
        // 0 is the "never" default; negative values are treated the same.
        if (last <= 0) return false;
        java.time.LocalDate lastDate = java.time.LocalDate.ofEpochDay(last);
        java.time.LocalDate today = java.time.LocalDate.now();
        // This compares the calendar month, not a 30-day window, so a screen done on the 31st no
        // longer counts on the 1st of the next month.
        return lastDate.getYear() == today.getYear() && lastDate.getMonth() == today.getMonth();
    }

    /** Log a self-screen as done today. */
    public static void markSelfScreenDone(android.content.Context context, String ruleId) {
        long today = todayEpochDay();
        ComposeHelpers.editSharedPreferences(0, context, PREFS).putLong(SELF_PREFIX + ruleId, today).apply();
        bumpRevision();
    }

    /** PHQ-9 score history as (epochDay, score) pairs. */
    public static java.util.ArrayList<Pair> getPhqScores(android.content.Context context) {
        // The stored text is encrypted; a missing key reads as "", and a null result is treated as
        // empty history.
        String raw = KeystoreEncryptedSerializer.decryptString(context.getApplicationContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .getString("phq", ""));
        ArrayList<Pair> out = new ArrayList<>();
        for (String token : StringUtils.split(raw != null ? raw : "", new String[]{";"}, 0, 6)) {
            java.util.List<String> parts = StringUtils.split(token, new String[]{":"}, 0, 6);
            Pair pair = null;
            // Tokens that do not split into exactly two numeric parts are dropped, including the
            // empty token after a trailing ";".
            if (parts.size() == 2) {
                Long d = NumberParser.toLongOrNull(parts.get(0));
                Integer s = NumberParser.toIntOrNull(parts.get(1));
                if (d != null && s != null) pair = new Pair(d, s);
            }
            if (pair != null) out.add(pair);
        }
        return out;
    }

    // ---------- Derived ----------

    /** The user's risk profile for computing due dates — null unless a birth year is known. */
    public static RiskProfile buildRiskProfile(android.content.Context context, int birth_year) {
        int year = resolveBirthYear(context, birth_year);
        // Without a birth year there is no profile, and callers treat that as nothing due.
        if (year <= 0) return null;
        return new RiskProfile(
                java.time.LocalDate.now().getYear() - year,
                getBooleanFlag(context, "smoked"),
                getBooleanFlag(context, "heavy"),
                getBooleanFlag(context, "prostate_risk"),
                getBooleanFlag(context, "bone_risk")
        );
    }

    /** Whether the monthly checkup reminder is enabled. */
    public static boolean isReminderEnabled(android.content.Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .getBoolean("remind", true);
    }

    /**
     * Reschedules the monthly alarm and, when reminders are on, posts the
     * monthly check-in notification, naming how many checkups are due.
     */
    public static void notifyMonthlyCheckIn(android.content.Context context) {
        // This runs before the enabled check, so turning reminders off also cancels the pending
        // alarm.
        scheduleMonthlyAlarm(context);
        if (!isReminderEnabled(context)) return;
        // Passing 0 forces the stored birth year.
        RiskProfile profile = buildRiskProfile(context, 0);
        boolean female = getBooleanFlag(context, "women");
        int due = 0;
        if (profile != null) {
            // The "women" flag picks both the rule list counted here and the "women_care" or
            // "men_care" value passed to the notifier.
            java.util.List<Rule> rules = female
                    ? VaccineList.displayedScreenings
                    : VaccineList.screenings;
            for (Rule r : rules) {
                if (!(Boolean) r.applies.invoke(profile)) continue;
                long lastDone = getDoneDate(context, r.ruleId);
                // A lastDone of 0 means the checkup was never done.
                long due2 = VaccineList.dueDate(r, profile, lastDone, todayEpochDay());
                if (VaccineList.statusFor(due2, todayEpochDay()) == Reminder.DUE) {
                    due++;
                }
            }
        }
        // With no profile the count stays 0, so the generic text is shown.
        String body = due > 0
                ? NumberParser.replace(
                        StringResources.localize("Your monthly check-in is ready — {0} checkups to look at."),
                        "{0}",
                        String.valueOf(due))
                : StringResources.localize("Your monthly check-in is ready — two minutes, private.");
        ReminderNotifier.showReminderNotification(
                context, 2420,
                ColorResolver.concat("🛡️ ", StringResources.localize("Monthly check-in")),
                body,
                female ? "women_care" : "men_care", null
        );
    }

    /**
     * The schedule and cancel calls must use the same request code, action and flags, so the
     * cancel matches the scheduled PendingIntent.
     */
    private static final int MEN_REMINDER_CODE = 3180;

    /** Best-effort; cancels the alarm when reminders are off. */
    public static void scheduleMonthlyAlarm(android.content.Context context) {
        android.app.AlarmManager am = (android.app.AlarmManager) context.getSystemService(android.app.AlarmManager.class);
        if (am == null) return;
        if (!isReminderEnabled(context)) {
            try {
                // A failure is ignored; reminders are best-effort.
                am.cancel(PendingIntent.getBroadcast(
                        context, MEN_REMINDER_CODE,
                        new android.content.Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.MEN_MONTHLY"),
                        201326592
                ));
            } catch (Throwable ignored) {}
            return;
        }
        // First Saturday of this month at 10:00; if that has already passed,
        // the first Saturday of next month.
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        java.time.LocalDate firstOfMonth = java.time.LocalDate.now().withDayOfMonth(1);
        // This takes at most six steps, since a Saturday falls within the first seven days.
        while (firstOfMonth.getDayOfWeek() != java.time.DayOfWeek.SATURDAY) {
            firstOfMonth = firstOfMonth.plusDays(1);
        }
        long triggerAt = firstOfMonth.atStartOfDay(zone).plusHours(10).toInstant().toEpochMilli();
        // If the 1st is a Saturday and it is already 11:00, the alarm moves to the first Saturday
        // of next month.
        if (triggerAt <= System.currentTimeMillis()) {
            firstOfMonth = java.time.LocalDate.now().plusMonths(1).withDayOfMonth(1);
            while (firstOfMonth.getDayOfWeek() != java.time.DayOfWeek.SATURDAY) {
                firstOfMonth = firstOfMonth.plusDays(1);
            }
            triggerAt = firstOfMonth.atStartOfDay(zone).plusHours(10).toInstant().toEpochMilli();
        }
        try {
            // A single, inexact alarm that may fire during Doze; notifyMonthlyCheckIn sets the
            // next one each time it runs.
            am.setAndAllowWhileIdle(
                    android.app.AlarmManager.RTC_WAKEUP,
                    triggerAt,
                    PendingIntent.getBroadcast(
                            context, MEN_REMINDER_CODE,
                            new android.content.Intent(context, ReminderReceiver.class).setAction("com.alvalio.app.alarm.MEN_MONTHLY"),
                            201326592
                    )
            );
        } catch (Throwable ignored) {}
    }

    /** An optional flag the user may have set. Unset keys read false. */
    public static boolean getBooleanFlag(android.content.Context context, String key) {
        return context.getApplicationContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .getBoolean("f_" + key, false);
    }

    /** Save the user's birth year to refine screening timelines. */
    public static void saveBirthYear(android.content.Context context, int year) {
        context.getApplicationContext()
                .getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE)
                .edit().putInt("birth_year", year).apply();
        bumpRevision();
    }

    /** Set an optional flag. */
    public static void setBooleanFlag(android.content.Context context, String key, boolean value) {
        ComposeHelpers.editSharedPreferences(0, context, PREFS).putBoolean("f_" + key, value).apply();
        bumpRevision();
    }

    /**
     * Uses the device's default time zone, like every stored epoch day.
     */
    public static long todayEpochDay() {
        return java.time.LocalDate.now().toEpochDay();
    }

}
