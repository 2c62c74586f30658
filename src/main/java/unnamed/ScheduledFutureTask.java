/*
 * Future that, at construction, schedules a completer for itself through a ScheduledJob. It
 * forwards delay and ordering queries to the returned ScheduledFuture, and cancelling it cancels
 * that delegate as well.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledFutureTask extends AbstractFutureBase implements ScheduledFuture {
    public final ScheduledFuture delegate;

    public ScheduledFutureTask(ScheduledJob scheduledJob) {
        this.delegate = scheduledJob.schedule(new ScheduledCompleter(this));
    }

    @Override
    public final void onCancel() {
        Future delegate = this.delegate;
        Object value = this.value;
        // Interruption is requested only when this future's value is a CancelState whose
        // isCancelled is true; otherwise the delegate is cancelled without interrupting.
        delegate.cancel(value instanceof CancelState && ((CancelState) value).isCancelled);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return this.delegate.compareTo(delayed);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }
}
