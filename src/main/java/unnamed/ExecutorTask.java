/*
 * Defers a task to a ScheduledExecutorHolder's executor: run does not execute the task itself but
 * builds a GuardedRunnable from the task, the completer and a mode number, then submits it. The
 * task therefore runs later on that executor, not on the thread that called run. Nothing is stored
 * after submission.
 */
package unnamed;

/** Hands the task to the holder's executor, wrapped with the mode given by {@code kind}. */
public final class ExecutorTask implements Runnable {
    /**
     * Maps to the GuardedRunnable mode unevenly: 0 gives mode 0, 1 gives mode 2, and any other
     * value, such as 5, gives mode 1.
     */
    public final int kind;
    public final ScheduledExecutorHolder executor;
    public final ScheduledCompleter callback;
    public final Runnable task;

    public ExecutorTask(ScheduledExecutorHolder scheduledExecutorHolder, Runnable runnable, ScheduledCompleter cleanableHandle, int i) {
        this.kind = i;
        this.executor = scheduledExecutorHolder;
        this.task = runnable;
        this.callback = cleanableHandle;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ScheduledExecutorHolder scheduledExecutorHolder = this.executor;
                // getClass() serves only as a null check: a null holder throws
                // NullPointerException before anything is submitted.
                scheduledExecutorHolder.getClass();
                ScheduledCompleter callback = this.callback;
                Runnable task = this.task;
                final GuardedRunnable callbackTask = new GuardedRunnable(task, callback, 0);
                // Only the submission happens on this thread; the task runs whenever the executor
                // schedules the GuardedRunnable.
                scheduledExecutorHolder.executor.execute(callbackTask);
                return;
            case 1:
                ScheduledExecutorHolder scheduledExecutorHolder2 = this.executor;
                scheduledExecutorHolder2.getClass();
                ScheduledCompleter callback2 = this.callback;
                Runnable task2 = this.task;
                // Kind 1 passes mode 2, not 1; the default branch below is the one that passes 1.
                final GuardedRunnable callbackTask2 = new GuardedRunnable(task2, callback2, 2);
                scheduledExecutorHolder2.executor.execute(callbackTask2);
                return;
            default:
                ScheduledExecutorHolder scheduledExecutorHolder3 = this.executor;
                scheduledExecutorHolder3.getClass();
                ScheduledCompleter callback3 = this.callback;
                Runnable task3 = this.task;
                final GuardedRunnable callbackTask3 = new GuardedRunnable(task3, callback3, 1);
                scheduledExecutorHolder3.executor.execute(callbackTask3);
                return;
        }
    }
}
