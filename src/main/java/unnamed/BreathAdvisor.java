package unnamed;

import kotlin.Pair;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Data;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvalio.app.data.ListenReminderWorker;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Result.Failure;

/**
 * Suggests a breathing exercise from the time of day and simple context rules, and schedules the
 * once-a-day breath-break reminder.
 */
public final class BreathAdvisor {

    public static final BreathAdvisor INSTANCE = new BreathAdvisor();

    /** Reminder settings, shared with the settings screen. */
    public static final MutableStateFlow<ReminderSetting2> mutableState =
            StateFlowKt.MutableStateFlow(new ReminderSetting2(false, 900));
    public static final StateFlow<ReminderSetting2> state = FlowKt.asStateFlow(mutableState);

    private static final String PREFS = "breath_advisor";

    /** Stores whether the reminder is on and its time in minutes after midnight, then reschedules it. */
    public final void saveSettings(int min, Context context, boolean isEnabled) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences(PREFS, 0).edit();
        editor.putBoolean("", isEnabled)
                .putInt("min", MathUtils.clamp(min, 300, 1380)).apply();
        mutableState.setValue(new ReminderSetting2(isEnabled, MathUtils.clamp(min, 300, 1380)));
        scheduleReminder(context, LocalDateTime.now());
    }

    /**
     * Builds advice from context rules: a low mood check-in comes first, late hours get the sleep
     * pattern, then the stored pattern for this time of day, then hot flashes, a workout and the
     * time of day.
     */
    public static Advice buildTip(int hour, boolean lowMood, boolean workedOut, boolean hotFlashes, BreathPattern storedTag, int minutes) {
        int h = hour;
        return lowMood ? new Advice(BreathPattern.CALM, Math.max(minutes, 5), "You checked in feeling low. A long exhale calms you fastest.")
                : (h >= 21 || h < 5) ? new Advice(BreathPattern.SLEEP, minutes, "Late in the day: this one helps your body settle for sleep.")
                : storedTag != null ? new Advice(storedTag, minutes, "Your usual at this time of day.")
                : (hotFlashes && 11 <= h && h < 21) ? new Advice(BreathPattern.PACED, minutes, "Slow, even breathing eases hot flashes.")
                : workedOut ? new Advice(BreathPattern.PACED, minutes, "You worked out today. Slow breathing helps you recover.")
                : (11 <= h && h < 17) ? new Advice(BreathPattern.BOX, minutes, "A midday reset to steady your focus.")
                : (17 <= h && h < 21) ? new Advice(BreathPattern.CALM, minutes, "Let the day go with a longer exhale.")
                : new Advice(BreathPattern.PACED, minutes, "Start the day steady, about six slow breaths a minute.");
    }

    /** Time-of-day label used in the preference keys. */
    public static String timeOfDayLabel(int hour) {
        return (5 <= hour && hour < 11) ? "morning"
                : (11 <= hour && hour < 17) ? "midday"
                : (17 <= hour && hour < 21) ? "evening" : "night";
    }

    /**
     * Stores the session length and, when the completed pattern differs from {@code pattern},
     * remembers the completed one for the current time of day.
     */
    public static void savePreference(Context context, BreathPattern completed, int minutes, BreathPattern pattern) {
        int hour = LocalDateTime.now().getHour();
        Context at = context.getApplicationContext();
        SharedPreferences s = at.getSharedPreferences(PREFS, 0);
        SharedPreferences.Editor e = s.edit().putInt("minutes", minutes);
        if (pattern != null && completed != pattern) {
            e.putString("pref_" + timeOfDayLabel(hour), completed.name());
        }
        e.apply();
    }

    /**
     * Schedules the daily breath-break reminder after {@code after}, or cancels it when the reminder is
     * off. With at least four recent days of breath sessions near the set time, the reminder moves to
     * shortly before their median start, staying within 90 minutes of the set time.
     */
    public static void scheduleReminder(Context context, LocalDateTime after) {
        Object result;
        try {
            result = WorkManager.getInstance(context);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        WorkManager schedulingBase = (WorkManager) (result instanceof Failure ? null : result);
        if (schedulingBase == null) {
            return;
        }

        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, 0);
        if (!prefs.getBoolean("", false)) {
            schedulingBase.cancelUniqueWork("breath_break");
            return;
        }

        HabitNudges.INSTANCE.init(context);
        int i2 = prefs.getInt("min", 900);
        HashMap<LocalDate, Integer> hashMap = new HashMap<>();
        long clock = (System.currentTimeMillis() - 2592000000L);
        // Earliest breath session per day within three hours of the set time, over the last 30 days.
        for (LogEntry logEntry : (List<LogEntry>) HabitNudges.entries.getValue()) {
            if (logEntry.timestamp >= clock && (NumberParser.startsWith(logEntry.key, "play:breath_", false) || NumberParser.startsWith(logEntry.key, "play:wbreath_", false))) {
                Instant instant = Instant.ofEpochMilli(logEntry.timestamp);
                LocalDateTime localTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
                int min = (60 * localTime.getHour()) + localTime.getMinute();
                if (Math.abs(min - i2) <= 180) {
                    LocalDate day = localTime.toLocalDate();
                    Integer num = hashMap.get(localTime.toLocalDate());
                    hashMap.put(day, Math.min(num != null ? num.intValue() : Integer.MAX_VALUE, min));
                }
            }
        }
        if (hashMap.size() >= 4) {
            int median = ((Number) CollectionUtils.sorted(hashMap.values()).get(hashMap.size() / 2)).intValue() - 5;
            int i3 = i2 - 90;
            i2 = MathUtils.clamp(median, i3, i2 + 90);
        }

        // Next occurrence of the reminder time, tomorrow if it has already passed today.
        LocalDateTime localDateTime = after.toLocalDate().atStartOfDay().plusMinutes(i2);
        if (!localDateTime.isAfter(after)) {
            localDateTime = localDateTime.plusDays(1);
        }

        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ListenReminderWorker.class);
        Pair[] pairs = {new Pair("slot", "BREATH")};
        Data.Builder data = new Data.Builder();
        // Worker input: which reminder slot fires.
        Pair pair = pairs[0];
        String str = (String) pair.getFirst();
        data.put(str, pair.getSecond());
        OneTimeWorkRequest.Builder n2 = (OneTimeWorkRequest.Builder) builder.setInputData(data.build());
        OneTimeWorkRequest.Builder update = (OneTimeWorkRequest.Builder) n2.setInitialDelay(Duration.between(after, localDateTime).toMillis(), TimeUnit.MILLISECONDS);
        schedulingBase.enqueueUniqueWork("breath_break", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) update.build());
    }
}
