/*
 * Computes the next run time from retry, period and override settings, returning Long.MAX_VALUE
 * when no case applies.
 */
package unnamed;

public abstract class BackoffCalculator {
    public static long nextAttemptTime(boolean backedOff, int attemptCount, int policy, long baseDelay, long lastTime,
            int periodCount, boolean periodic, long initialDelay, long flex, long interval, long overrideTime) {
        long next = Long.MAX_VALUE;
        if (overrideTime != Long.MAX_VALUE && periodic) {
            // For a periodic job, the override is used as is in the first period; after that it is
            // held to at least lastTime plus 900000.
            return periodCount == 0 ? overrideTime : RangeUtils.coerceAtLeast(overrideTime, 900000L + lastTime);
        }
        if (backedOff) {
            // policy 2 grows linearly, otherwise the delay doubles with each attempt
            next = RangeUtils.coerceAtMost(policy == 2 ? baseDelay * attemptCount : (long) Math.scalb(baseDelay, attemptCount - 1), 18000000L) + lastTime;
        } else if (periodic) {
            long start;
            if (periodCount == 0) {
                start = lastTime + initialDelay;
            } else {
                start = lastTime + interval;
            }
            // Only when periodCount is 0 and flex differs does it add interval minus flex; for
            // example, 3600000 and 900000 add 2700000.
            next = flex != interval && periodCount == 0 ? interval - flex + start : start;
        } else if (lastTime != -1L) {
            next = lastTime + initialDelay;
        }
        return next;
    }
}
