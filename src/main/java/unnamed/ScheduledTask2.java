/*
 * Holds everything needed to start a repeating task. When schedule is called, it wraps the
 * runnable and the completer in an ExecutorTask and submits it to the holder's scheduled executor,
 * returning the resulting future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask2 implements ScheduledJob {
    public final int variant;
    public final ScheduledExecutorHolder scheduler;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public ScheduledTask2(ScheduledExecutorHolder scheduler, Runnable task, long initialDelay, long period, TimeUnit unit, int variant) {
        this.variant = variant;
        this.scheduler = scheduler;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    // Variant 0 schedules at a fixed rate, any other variant with a fixed delay.
    @Override
    public final ScheduledFuture schedule(ScheduledCompleter completer) {
        switch (this.variant) {
            case 0:
                ScheduledExecutorHolder scheduledExecutorHolder = this.scheduler;
                // getClass forces a NullPointerException here if no holder was supplied, before
                // any task is built.
                scheduledExecutorHolder.getClass();
                ExecutorTask executorTask = new ExecutorTask(scheduledExecutorHolder, this.task, completer, 0);
                long j = this.period;
                TimeUnit timeUnit = this.unit;
                // With a 1-second initial delay and a 5-second period, fixed-rate runs start at 1,
                // 6 and 11 seconds, as long as each run takes under 5 seconds.
                return scheduledExecutorHolder.scheduler.scheduleAtFixedRate(executorTask, this.initialDelay, j, timeUnit);
            default:
                ScheduledExecutorHolder scheduledExecutorHolder2 = this.scheduler;
                scheduledExecutorHolder2.getClass();
                ExecutorTask executorTask2 = new ExecutorTask(scheduledExecutorHolder2, this.task, completer, 2);
                long j2 = this.period;
                TimeUnit timeUnit2 = this.unit;
                // Here the period counts from the end of each run: with the same 1 and 5 and a
                // 2-second run, runs start at 1, 8 and 15 seconds.
                return scheduledExecutorHolder2.scheduler.scheduleWithFixedDelay(executorTask2, this.initialDelay, j2, timeUnit2);
        }
    }
}
