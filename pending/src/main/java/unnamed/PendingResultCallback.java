/*
 * Completes one of two targets when a status arrives. Each constructor fixes kind: 0 for a
 * TaskCompletionSource, 1 for a PendingResultRegistry, with either one kept in the untyped target
 * field. On success in mode 0, the pending result is read exactly once under its lock and marked
 * consumed, and the task receives null rather than the result itself.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

// kind 0 completes the task source from the pending result once the status arrives;
// kind 1 removes the pending result from its registry.
public final class PendingResultCallback {
    public final int kind;
    public final BasePendingResult pendingResult;
    public final Object target;

    public PendingResultCallback(BasePendingResult pendingResult, TaskCompletionSource taskCompletionSource, CheckoutGateway checkoutGateway) {
        this.kind = 0;
        this.pendingResult = pendingResult;
        this.target = taskCompletionSource;
    }

    public PendingResultCallback(PendingResultRegistry pendingResultRegistry, BasePendingResult basePendingResult) {
        this.kind = 1;
        this.pendingResult = basePendingResult;
        // Fails at construction, so a null registry never reaches the cast in onComplete.
        Objects.requireNonNull(pendingResultRegistry);
        this.target = pendingResultRegistry;
    }

    public final void onComplete(Status status) {
        switch (this.kind) {
            case 0:
                // When status.isSuccess() is false, the task fails with an exception built from the
                // status.
                if (status.isSuccess()) {
                    BasePendingResult pendingResult = this.pendingResult;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // Checked again below under the lock, because another thread can consume the
                    // result between this check and taking the lock.
                    Checks.checkState("Result has already been consumed.", !pendingResult.g);
                    try {
                        // A zero timeout polls without blocking. If the result is not ready yet,
                        // it is forced to fail with a timeout status; an interrupt forces an
                        // interrupted status instead.
                        if (!pendingResult.b.await(0L, unit)) {
                            pendingResult.forceFailureUnlessReady(Status.RESULT_TIMEOUT);
                        }
                    } catch (InterruptedException e) {
                        pendingResult.forceFailureUnlessReady(Status.RESULT_INTERRUPTED);
                    }
                    Checks.checkState("Result is not ready.", pendingResult.isReady());
                    StatusResult result;
                    synchronized (pendingResult.a) {
                        Checks.checkState("Result has already been consumed.", !pendingResult.g);
                        Checks.checkState("Result is not ready.", pendingResult.isReady());
                        result = pendingResult.e;
                        // Clearing the stored result and setting the consumed flag together under
                        // the lock makes any second read fail the consumed check.
                        pendingResult.e = null;
                        pendingResult.g = true;
                    }
                    if (pendingResult.d.getAndSet(null) != null) {
                        throw new ClassCastException();
                    }
                    Checks.checkNotNull(result);
                    ((TaskCompletionSource) this.target).setResult(null);
                } else {
                    ((TaskCompletionSource) this.target).setException(ApiExceptionUtil.fromStatus(status));
                }
                return;
            default:
                ((PendingResultRegistry) this.target).pendingResults.remove(this.pendingResult);
                return;
        }
    }
}
