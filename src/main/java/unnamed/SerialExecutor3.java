package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Queues tasks under the lock on tasks and hands one shared runner to a delegate executor, with
 * runState tracking progress. In states 3 and 4 a command is only appended to the queue. Otherwise
 * it is wrapped, queued, and the runner is submitted outside the lock.
 */
public final class SerialExecutor3 implements Executor {
    public final Executor delegate;
    public final ArrayDeque tasks;
    public final CompleteTask runner;
    public int runState;
    public long sequence;

    public SerialExecutor3(Executor executor) {
        executor.getClass();
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.runState = 1;
        this.runner = new CompleteTask(this, 29);
    }

    public final void execute(Runnable command) throws RejectedExecutionException {
        long startSequence;
        WrappedRunnable wrapped;
        boolean accepted = false;
        command.getClass();
        synchronized (this.tasks) {
            int state = this.runState;
            if (state == 4 || state == 3) {
                this.tasks.add(command);
                return;
            }
            startSequence = this.sequence;
            wrapped = new WrappedRunnable(command, 2);
            this.tasks.add(wrapped);
            this.runState = 2;
        }
        try {
            this.delegate.execute(this.runner);
        } catch (Throwable th) {
            synchronized (this.tasks) {
                int state2 = this.runState;
                if (state2 == 1 || state2 == 2) {
                    // If the wrapped task can still be removed it never ran, so the exception
                    // reaches the caller. A RejectedExecutionException whose task was already
                    // taken is swallowed.
                    if (this.tasks.removeLastOccurrence(wrapped)) {
                        accepted = true;
                    }
                }
                if (!(th instanceof RejectedExecutionException) || accepted) {
                    throw th;
                }
            }
            return;
        }
        if (this.runState == 2) {
            synchronized (this.tasks) {
                // Moves to state 3 only if neither sequence nor runState changed since this call
                // queued its task.
                if (this.sequence == startSequence && this.runState == 2) {
                    this.runState = 3;
                }
            }
        }
    }
}
