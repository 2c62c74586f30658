package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Joins two futures into one that is both scheduled and listenable. Completion, results,
 * cancellation state and listeners all come from the listenable future, while delay and ordering
 * come from the scheduled one.
 */
public final class CombinedScheduledFuture extends TypedToStringBase implements ScheduledFuture, ListenableFuture, Future {
    public final ListenableFuture listenable;
    public final ScheduledFuture scheduled;

    public CombinedScheduledFuture(ListenableFuture listenableScheduledTask, ScheduledFuture scheduledDelegate) {
        this.listenable = listenableScheduledTask;
        this.scheduled = scheduledDelegate;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.listenable.addListener(runnable, executor);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return ((ScheduledFuture) this.scheduled).getDelay(timeUnit);
    }

    @Override
    public final boolean isDone() {
        return this.listenable.isDone();
    }

    @Override
    public final boolean isCancelled() {
        return this.listenable.isCancelled();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.listenable.get();
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.listenable.get(j, timeUnit);
    }

    @Override
    public final int compareTo(Object obj) {
        // Ordering against another Delayed is decided by the scheduled future alone.
        return ((ScheduledFuture) this.scheduled).compareTo((Delayed) obj);
    }

    @Override
    public final boolean cancel(boolean z) {
        // The scheduled task is cancelled only when cancelling the listenable one succeeds, so a
        // future that had already finished leaves its scheduled counterpart running. The value
        // reported is always the listenable one's.
        boolean cancel = this.listenable.cancel(z);
        if (cancel) {
            this.scheduled.cancel(z);
        }
        return cancel;
    }
}
