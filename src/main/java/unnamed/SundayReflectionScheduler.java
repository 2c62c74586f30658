/*
 * Keeps the Sunday reflection on/off state as a shared flow that starts at true, stores its chosen
 * line encrypted in preferences, and schedules the weekly worker. scheduleWeeklyReport picks a
 * time of day from past Sunday entries for the weekly report route and finds the next Sunday at
 * that time strictly after now. It then enqueues a one-time request with that delay, replacing any
 * pending one under the same unique name.
 */
package unnamed;

import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.ExistingWorkPolicy;
import android.content.Context;
import android.content.SharedPreferences;

import com.alvalio.app.data.SundayReflectionWorker;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Result.Failure;

public final class SundayReflectionScheduler {
    public static final MutableStateFlow<Boolean> enabledFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static final StateFlow enabledState = FlowKt.asStateFlow(enabledFlow);

    public static StateFlow getEnabledState() {
        return enabledState;
    }

    public static void saveLine(Context ctx, WeeklyReport s) {
        // When disabled, the stored line is removed instead of being written.
        if (!s.enabled) {
            ctx.getApplicationContext().getSharedPreferences("sunday_reflection", 0).edit().remove("line").apply();
            return;
        }
        // The first line is used, and defaultLine only when that yields null.
        String line = (String) CollectionHelpers.firstOrNull(s.lines);
        if (line == null) {
            line = s.defaultLine;
        }
        ComposeHelpers.editSharedPreferences(0, ctx, "sunday_reflection").putString("line", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(line)).apply();
    }

    public static void scheduleWeeklyReport(Context ctx, LocalDateTime now) {
        Object workManagerOrFailure;
        try {
            workManagerOrFailure = WorkManager.getInstance(ctx);
        } catch (Throwable th) {
            workManagerOrFailure = new Failure(th);
        }
        // A failure to get WorkManager is held as a Result failure and ends scheduling without an
        // error.
        WorkManager wm = (WorkManager) (workManagerOrFailure instanceof Failure ? null : workManagerOrFailure);
        if (wm == null) {
            return;
        }
        SharedPreferences sp = ctx.getApplicationContext().getSharedPreferences("sunday_reflection", 0);
        // The preference defaults to true, and when it is off any pending run is cancelled.
        if (!sp.getBoolean("enabled", true)) {
            wm.cancelUniqueWork("sunday_reflection");
            return;
        }
        HabitNudges.INSTANCE.init(ctx);
        Iterable entries = (Iterable) HabitNudges.entries.getValue();
        ArrayList sundayEntries = new ArrayList<>();
        for (Object element : entries) {
            LogEntry entry = (LogEntry) element;
            // Only entries whose timestamp falls on a Sunday in the device time zone feed the
            // estimate.
            if (LocalDateTime.ofInstant(Instant.ofEpochMilli(entry.timestamp), ZoneId.systemDefault()).getDayOfWeek() == DayOfWeek.SUNDAY) {
                sundayEntries.add(element);
            }
        }
        Integer typicalMinute = HabitNudges.typicalAfternoonMinute(sundayEntries, "route:weekly_report", System.currentTimeMillis());
        // The value is minutes after midnight, defaulting to 1110 (18:30) and held between 720
        // (12:00) and 1230 (20:30), so an estimate of 1300 becomes 1230.
        int minute = MathUtils.clamp(typicalMinute != null ? typicalMinute.intValue() : 1110, 720, 1230);
        LocalDate date = now.toLocalDate();
        // Moves forward to the nearest Sunday, counting today.
        while (date.getDayOfWeek() != DayOfWeek.SUNDAY) {
            LocalDate localDate = date;
            date = localDate.plusDays(1L);
        }
        LocalDateTime next = date.atStartOfDay().plusMinutes(minute);
        // A time that has already passed or equals now moves to the following Sunday.
        if (!next.isAfter(now)) {
            next = next.plusDays(7L);
        }
        long delay = Duration.between(now, next).toMillis();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SundayReflectionWorker.class);
        OneTimeWorkRequest request = (OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) builder.setInitialDelay(delay, TimeUnit.MILLISECONDS)).build();
        wm.enqueueUniqueWork("sunday_reflection", ExistingWorkPolicy.REPLACE, request);
    }
}
