/*
 * Calling it fails the Completer with a TimeoutException whose message names the future and the
 * timeout value. It returns setException's boolean result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer promise;
    public final com.google.common.util.concurrent.ListenableFuture future;
    public final long timeout;

    public TimeoutCallable(androidx.concurrent.futures.CallbackToFutureAdapter.Completer promise, com.google.common.util.concurrent.ListenableFuture future, long timeout) {
        this.promise = promise;
        this.future = future;
        this.timeout = timeout;
    }

    @Override
    public final Object call() {
        StringBuilder builder = new StringBuilder("Future[");
        builder.append(this.future);
        builder.append("] is not done within ");
        builder.append(this.timeout);
        builder.append("");
        // setException returns true only if this call completed the promise. If the promise was
        // already completed, false comes back and the timeout has no effect.
        return this.promise.setException(new TimeoutException(builder.toString()));
    }
}
