// For the bundled copy of Firebase's DelegatingScheduledFuture (ScheduledFutureTask): its base, androidx's
// AbstractResolvableFuture, keeps the value field and its Cancellation (the copy's CancelState) package-private. Only
// what the copy's callers use; onCancel is the library's afterDone.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class AbstractFutureBase implements Future {
    /**
     * Sentinel stored in place of a null result, since a null value means the future is not yet
     * done; getDoneValue maps it back to null.
     */
    private static final Object NULL = new Object();
    /**
     * Null until completed, then the result, NULL, a FutureFailure or a CancelState; volatile so
     * isDone and isCancelled can read it without the lock.
     */
    public volatile Object value;

    protected void onCancel() {}

    public boolean set(Object value) {
        return complete(value == null ? NULL : value);
    }

    public boolean setException(Throwable throwable) {
        return complete(new FutureFailure(throwable));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // When AtomicState.disabled is set, each cancel builds a new CancelState whose cause is a
        // fresh CancellationException; otherwise one of two shared CancelState instances is chosen
        // by the flag.
        Object valueToSet = AtomicState.disabled
                ? new CancelState(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."))
                : (mayInterruptIfRunning ? CancelState.cancelled : CancelState.notCancelled);
        return complete(valueToSet);
    }

    /**
     * Only the first completion wins: later set, setException or cancel calls return false and
     * leave value unchanged. notifyAll wakes threads blocked in get, and onCancel runs outside the
     * lock after every successful completion, not only after cancel.
     */
    private boolean complete(Object newValue) {
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = newValue;
            notifyAll();
        }
        onCancel();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Thread.interrupted also clears the flag before the exception is thrown.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return getDoneValue(value);
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long remainingNanos = unit.toNanos(timeout);
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        // The deadline is fixed once, so each wakeup recomputes what is left: with a 1 s timeout
        // and a wakeup after 300 ms, the next wait is about 700 ms. A timeout of zero or less
        // throws TimeoutException at once if not done.
        long endNanos = System.nanoTime() + remainingNanos;
        synchronized (this) {
            while (value == null) {
                if (remainingNanos <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, remainingNanos);
                remainingNanos = endNanos - System.nanoTime();
            }
        }
        return getDoneValue(value);
    }

    /**
     * A CancelState becomes a CancellationException carrying its cause, and a FutureFailure
     * becomes an ExecutionException wrapping the stored throwable.
     */
    private static Object getDoneValue(Object obj) throws ExecutionException {
        if (obj instanceof CancelState) {
            CancellationException exception = new CancellationException("Task was cancelled.");
            exception.initCause(((CancelState) obj).cause);
            throw exception;
        }
        if (obj instanceof FutureFailure) {
            throw new ExecutionException(((FutureFailure) obj).exception);
        }
        return obj == NULL ? null : obj;
    }
}
