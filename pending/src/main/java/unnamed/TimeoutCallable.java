package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class TimeoutCallable implements Callable {
    public final ActionHandler3 promise;
    public final FutureMarker future;
    public final long timeout;

    public TimeoutCallable(ActionHandler3 promise, FutureMarker future, long timeout) {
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
        return this.promise.setFailure(new TimeoutException(builder.toString()));
    }
}
