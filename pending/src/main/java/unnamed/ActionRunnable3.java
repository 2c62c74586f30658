/*
 * Runnable that carries out one of three actions on a CancellableOperation, chosen by the kind
 * passed at construction. Kind 0 calls runPrimary and kind 1 calls runSecondary. Any other kind
 * cancels: it marks the request as cancelled when there is one, and, if no result exists yet,
 * cancels the future held by the completer.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final CancellableOperation target;

    public ActionRunnable3(CancellableOperation operation, int kind) {
        this.kind = kind;
        this.target = operation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.runPrimary();
                return;
            case 1:
                this.target.runSecondary();
                return;
            default:
                CancellableOperation operation = this.target;
                OperationRequest request = operation.request;
                if (request != null) {
                    request.markCancelled();
                }
                // Without a result yet, the pending completer is cancelled and cleared.
                if (operation.result == null) {
                    ActionHandler3 completer = operation.completer;
                    completer.settleAttempted = true;
                    SafeFutureHandle future = completer.future;
                    // The completer's tag and futures are cleared only when cancel(true) on the
                    // delegate returns true. With a null future, or a cancel that returns false,
                    // they stay as they are, but settleAttempted has already been set to true.
                    if (future != null && ((DelegateFuture) future.delegate).cancel(true)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return;
        }
    }
}
