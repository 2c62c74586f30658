/*
 * Carries a non-null Throwable as a failure value; FAILURE is a shared instance wrapping a fixed
 * LightweightException.
 */
package unnamed;

import java.util.Objects;

public final class FutureFailure {
    public static final FutureFailure FAILURE = new FutureFailure(new LightweightException("Failure occurred while trying to finish a future."));
    public final Throwable exception;

    public FutureFailure(Throwable exception) {
        Objects.requireNonNull(exception);
        this.exception = exception;
    }
}
