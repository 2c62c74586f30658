/*
 * Holds a task kind and two operands and runs that task in run(). Kind 3 completes a
 * TaskCompletionSource from a Callable, and kind 11 releases a Surface and a SurfaceTexture. Kind
 * 17 sends a constraint result for each entry to that entry's channel. Kind 24 completes a
 * ScheduledFutureTask from a Callable, and kind 25 enqueues a runnable and drains the queue. Any
 * other kind throws IllegalStateException naming the kind.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of many small tasks. kind picks the branch, and first and second are cast to that
 * branch's types, so a mismatched pair fails with ClassCastException when run. The kinds that no
 * file constructs stand in DispatchRunnableLibraryParts and DispatchRunnableUnreached.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Fixed at construction; run switches on it and never changes it.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) first;
                    Callable callable = (Callable) second;
                    try {
                        taskCompletionSource.setResult(callable.call());
                        return;
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                        throw new RuntimeException(e);
                    }
                }

            case 11:
                ((Surface) first).release();
                ((SurfaceTexture) second).release();
                return;

            case 17:
                for (ConstraintEntry entry : (List<ConstraintEntry>) first) {
                    // cachedValue is read again for each entry, so each entry sees whatever value
                    // the holder has at its own turn.
                    Object value = ((ObservableValueHolder) second).cachedValue;
                    ConstraintMatcher matcher = entry.matcher;
                    ConstraintResult result;
                    // A constrained value sends ConstraintMatched carrying the matcher's stop
                    // reason; an unconstrained one sends the shared
                    // DefaultSeedHolder.INSTANCE_HOLDER.
                    if (matcher.isConstrained(value)) {
                        int index = matcher.stopReason();
                        result = new ConstraintMatched(index);
                    } else {
                        result = DefaultSeedHolder.INSTANCE_HOLDER;
                    }
                    ChannelSend.trySend(entry.scope.getChannel(), result);
                }
                return;

            case 24:
                {
                    Callable callable = (Callable) first;
                    ScheduledFutureTask future = ((ScheduledCompleter) second).future;
                    try {
                        // Unlike kind 3, a failing callable is only recorded on the future and is
                        // not rethrown.
                        future.set(callable.call());
                    } catch (Exception e) {
                        future.setException(e);
                    }
                    return;
                }

            case 25:
                {
                    TaskQueue taskQueue = (TaskQueue) first;
                    // A full queue throws rather than dropping the task. drain runs only
                    // after a successful offer.
                    if (!taskQueue.queue.offer((Runnable) second)) {
                        throw new IllegalStateException("cannot enqueue any more runnables");
                    }
                    taskQueue.drain();
                    return;
                }
        }
        throw new IllegalStateException("DispatchRunnable kind " + kind + " stands in DispatchRunnableLibraryParts.java or DispatchRunnableUnreached.java");
    }
}
