/*
 * Future-backed Runnable that runs a wrapped task. If the task throws, it records a FutureFailure
 * as the future's outcome, wakes waiters when that record succeeds, and rethrows.
 */
package unnamed;

public final class ExecutionTask extends FutureTaskBase implements Runnable {
    public final Runnable task;

    public ExecutionTask(Runnable runnable) {
        // getClass() rejects a null task up front with NullPointerException.
        runnable.getClass();
        this.task = runnable;
    }

    @Override
    public final String describe() {
        return SpacerHelper.format("task=[", this.task.toString(), "]");
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            FutureFailure failure = new FutureFailure(th);
            // The compare-and-set from null succeeds only if no outcome has been set yet, so
            // waiters are released at most once.
            if (FutureTaskBase.helper.casCause(this, null, failure)) {
                FutureTaskBase.releaseWaiters(this);
            }
            throw th;
        }
    }
}
