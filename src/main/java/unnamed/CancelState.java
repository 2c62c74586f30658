/*
 * Cancellation flag with an optional cause. Two shared instances stand for the not-cancelled and
 * cancelled states, neither of which has a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelState {
    public static CancelState notCancelled;
    public static CancelState cancelled;
    public final boolean isCancelled;
    public final CancellationException cause;

    static {
        // When AtomicState.disabled is set, both shared instances stay null, so callers cannot use
        // them then.
        if (AtomicState.disabled) {
            notCancelled = null;
            cancelled = null;
        } else {
            notCancelled = new CancelState(false, null);
            cancelled = new CancelState(true, null);
        }
    }

    public CancelState(boolean z, CancellationException cancellationException) {
        this.isCancelled = z;
        this.cause = cancellationException;
    }
}
