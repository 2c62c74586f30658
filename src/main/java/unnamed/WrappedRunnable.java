/*
 * Runnable wrapper whose run and toString behaviour is chosen by an integer kind fixed at
 * construction. Kind 0 runs the task and swallows any Exception, 1 and 2 run it directly, 3 sets
 * the thread priority to 0 first, 4 runs it through a per-thread queue in
 * SerialExecutor2.threadQueues, and any other kind installs a fresh queue for the current thread
 * before running. Kind 4 needs a queue already set for its thread, or checkNotNull throws.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;

/** Runs a wrapped {@link Runnable} in the way selected by {@code kind}. */
public final class WrappedRunnable implements Runnable {
    public final int kind;
    public final Runnable task;

    public WrappedRunnable(Runnable task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public String toString() {
        // Only kind 1 forwards to the task's text; every other kind uses the default object text.
        switch (this.kind) {
            default:
                return super.toString();
            case 1:
                return this.task.toString();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Runnable runnable = this.task;
                try {
                    // Only Exception is caught; an Error still propagates.
                    runnable.run();
                    return;
                } catch (Exception e) {
                    // Failures are swallowed; only the log level is queried.
                    Log.isLoggable(LogTags.tagFor("Executor"), 6);
                    return;
                }
            case 1:
                this.task.run();
                return;
            case 2:
                this.task.run();
                return;
            case 3:
                android.os.Process.setThreadPriority(0);
                this.task.run();
                return;
            case 4:
                // Tasks queued on this thread run one after another; nested submissions wait their turn.
                Deque deque = (Deque) SerialExecutor2.threadQueues.get();
                Preconditions.checkNotNull(deque);
                Runnable next = this.task;
                deque.add(next);
                // A queue already holding a task means an outer loop on this thread is running and
                // will pick this one up later.
                if (deque.size() > 1) {
                    return;
                }
                do {
                    next.run();
                    // The finished task is removed only after it runs, so nested submissions
                    // during run see a size above 1 and are queued.
                    deque.removeFirst();
                    next = (Runnable) deque.peekFirst();
                } while (next != null);
                return;
            default:
                // Replaces any existing queue, so the task and anything it queues on this thread
                // start from an empty queue.
                SerialExecutor2.threadQueues.set(new ArrayDeque<>());
                this.task.run();
                return;
        }
    }
}
