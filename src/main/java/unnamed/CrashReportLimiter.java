/*
 * Holds rate-limit settings for on-demand crash reports and sends those reports through a
 * Transport. The constructor derives a queue capacity from the per-minute rate and backs a
 * single-thread executor with that bounded queue. computeLevel keeps a level between 0 and 100.
 * The level rises one step per elapsed interval while the queue is full and falls one step per
 * interval otherwise. submit schedules each report as an urgent event and hands the outcome to
 * SendCallback.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.settings.Settings;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CrashReportLimiter {
    public final int capacity;
    public final ArrayBlockingQueue queue;
    public final double ratePerMinute;
    public final double maxBurst;
    public final long intervalMillis;
    public final Transport transport;

    public final ThreadPoolExecutor executor;
    public final OnDemandCounter eventSource;
    public final long executorCreatedTimestamp;

    /* Mutable state. */
    public int availableCapacity;
    public long maxTotalWorkThreadCount;

    public CrashReportLimiter(Transport reportSender, Settings rateConfig, OnDemandCounter reportQueue) {
        ratePerMinute = rateConfig.onDemandUploadRatePerMinute;
        maxBurst = rateConfig.onDemandBackoffBase;
        // Converts seconds from settings to milliseconds. computeLevel divides by this value, so
        // the step duration must be nonzero.
        intervalMillis = rateConfig.onDemandBackoffStepDurationSeconds * 1000L;
        this.transport = reportSender;
        this.eventSource = reportQueue;
        executorCreatedTimestamp = SystemClock.elapsedRealtime();
        // The rate is truncated, so 10.5 per minute gives capacity 10. A rate below 1 gives 0,
        // which ArrayBlockingQueue rejects with IllegalArgumentException.
        capacity = (int) ratePerMinute;
        queue = new ArrayBlockingQueue(capacity);
        executor =
                new ThreadPoolExecutor(
                        1,
                        1,
                        0L,
                        TimeUnit.MILLISECONDS,
                        queue);
        availableCapacity = 0;
        maxTotalWorkThreadCount = 0L;
    }

    public final int computeLevel() {
        // The first call starts the clock, so it measures zero elapsed steps.
        if (maxTotalWorkThreadCount == 0) {
            maxTotalWorkThreadCount = java.lang.System.currentTimeMillis();
        }

        // Counts whole intervals since the last change: with intervalMillis 60000 and 150000 ms
        // elapsed this is 2.
        int totalWorkThreadCount = (int) ((java.lang.System.currentTimeMillis() - maxTotalWorkThreadCount) / intervalMillis);
        // A full queue raises the level by the elapsed steps, capped at 100; otherwise the level
        // drops, floored at 0. For example, level 5 with 2 steps gives 7 when the queue is full
        // and 3 when it is not.
        int level = queue.size() == capacity
                ? Math.min(100, availableCapacity + totalWorkThreadCount)
                : Math.max(0, availableCapacity - totalWorkThreadCount);
        // The timestamp resets only when the level changed, so partial intervals keep accumulating
        // while the level holds steady.
        if (availableCapacity != level) {
            availableCapacity = level;
            maxTotalWorkThreadCount = java.lang.System.currentTimeMillis();
        }
        return level;
    }

    public final void submit(final ReportWithSession reportWithSession, final TaskCompletionSource tcs) {
        Log.isLoggable("FirebaseCrashlytics", 3);

        // Flags reports submitted within 2000 ms of construction, measured on the elapsed-realtime
        // clock.
        final boolean reportSubmissionTimeInRange = SystemClock.elapsedRealtime() - executorCreatedTimestamp < 2000L;

        final Event event =
                Event.ofUrgent(reportWithSession.report);
        transport.schedule(event, new SendCallback(this, tcs, reportSubmissionTimeInRange, reportWithSession));
    }
}
