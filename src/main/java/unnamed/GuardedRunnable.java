package unnamed;

/**
 * Runs a task on behalf of a future. Mode 0 reports a failure and rethrows it,
 * mode 1 reports it and swallows it, any other mode also completes the future
 * when the task succeeds.
 */
public final class GuardedRunnable implements Runnable {
    
    public final int mode;
    public final Runnable task;
    public final ScheduledCompleter owner;
    
    public GuardedRunnable(Runnable runnable_, ScheduledCompleter handle, int n) {
        this.mode = n;
        this.task = runnable_;
        this.owner = handle;
    }

    @Override
    public final void run() {
        Runnable runnable;
        switch (this.mode) {
            case 0: {
                runnable = this.task;
                try {
                    runnable.run();
                    return;
                }
                catch (Exception exception_) {
                    ((ScheduledFutureTask)this.owner.future).setException(exception_);
                    throw exception_;
                }
            }
            case 1: {
                runnable = this.task;
                try {
                    runnable.run();
                    return;
                }
                catch (Exception exception_) {
                    ((ScheduledFutureTask)this.owner.future).setException(exception_);
                    return;
                }
            }
        }
        runnable = this.task;
        ScheduledFutureTask scheduledFutureTask = (ScheduledFutureTask)this.owner.future;
        try {
            runnable.run();
            scheduledFutureTask.set(null);
            return;
        }
        catch (Exception exception_) {
            scheduledFutureTask.setException(exception_);
            return;
        }
    }
}
