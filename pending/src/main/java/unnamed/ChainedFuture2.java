/*
 * Derives this future's result from another future, inputFuture, once that one is done. run reads
 * the input's outcome, stores the Integer it holds in function's serviceClient and completes with
 * the value read back. A failed input becomes this future's exception, and a cancelled input
 * cancels this future. When the input's value is a CancelState, run copies that outcome onto this
 * future rather than calling function. afterDone passes this future's own cancellation back to the
 * input and drops both references, so later calls to run or pendingToString find them null.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class ChainedFuture2 extends PendingFuture implements Runnable, FailureResult {
    public AsyncFunction function;
    public ResultCompleter inputFuture;

    @Override
    public final void afterDone() {
        // Runs once this future is complete. If it ended as a CancelState while the input is still
        // held, the input is cancelled too, and the CancelState's isCancelled flag is passed as
        // the argument.
        PendingFuture y = inputFuture;
        boolean z = false;
        if ((y != null) & (this.value instanceof CancelState)) {
            Object state = this.value;
            if ((state instanceof CancelState) && ((CancelState) state).isCancelled) {
                z = true;
            }
            y.cancel(z);
        }
        // Clearing both references makes a later run return at its first check and makes
        // pendingToString omit them.
        inputFuture = null;
        function = null;
    }

    @Override
    public final boolean isCancelled() {
        // Any CancelState in value counts as cancelled, whatever its isCancelled flag says.
        return this.value instanceof CancelState;
    }

    @Override
    public final String pendingToString() {
        // Describes inputFuture and function while function is set, and then ignores the base
        // text. Once function is cleared it prefixes the base description, and it returns null
        // when the base is null.
        ResultCompleter inputFuture = this.inputFuture;
        AsyncFunction asyncFunction = this.function;
        String base = super.pendingToString();
        String concatStrings = inputFuture != null ? "inputFuture=[" + inputFuture + "], " : "";
        if (asyncFunction != null) {
            return concatStrings + "function=[" + asyncFunction + "]";
        }
        if (base != null) {
            return IconPathBuilders.concat(concatStrings, base);
        }
        return null;
    }

    @Override
    public final void run() {
        ResultCompleter y = this.inputFuture;
        AsyncFunction asyncFunction = this.function;
        // Returns if this future is already cancelled, or if the fields were cleared by afterDone
        // or by an earlier run.
        if ((this.value instanceof CancelState) | (y == null) | (asyncFunction == null)) {
            return;
        }
        // Cleared before any outcome is read, so a second call to run returns at the check above.
        this.inputFuture = null;
        // An input holding a CancelState has its outcome copied onto this future, and function is
        // never called.
        if (y.value instanceof CancelState) {
            Object obj = this.value;
            if (obj == null) {
                // A done input's final value is copied as it is. The CAS succeeds only while this
                // future is still unset, so a value set meanwhile is kept.
                if (y.isDone()) {
                    Object h = PendingFuture.getFutureValue(y);
                    if (PendingFuture.atomicHelper.casValue(this, null, h)) {
                        PendingFuture.complete(this, false);
                        return;
                    }
                    return;
                }
                // Otherwise a ListenerCallback is stored as this future's value, marking it as
                // waiting on the input. It is then registered to run on the input's completion.
                ListenerCallback listenerCallback = new ListenerCallback(this, y);
                if (PendingFuture.atomicHelper.casValue(this, null, listenerCallback)) {
                    try {
                        y.addListener(listenerCallback, ImmediateExecutor.INSTANCE);
                        return;
                    } catch (RuntimeException | Error e) {
                        try {
                            obj = new FutureFailure(e);
                        } catch (RuntimeException | Error unused) {
                            obj = FutureFailure.FAILURE;
                        }
                        PendingFuture.atomicHelper.casValue(this, listenerCallback, obj);
                        return;
                    }
                }
                // The CAS lost, so the value set by another thread is re-read. If it is a
                // cancellation, it is passed on to the input.
                obj = this.value;
            }
            if (obj instanceof CancelState) {
                y.cancel(((CancelState) obj).isCancelled);
                return;
            }
            return;
        }
        Object uninterruptibly;
        try {
            // The input must already be done, so the uninterruptible get only reads its outcome.
            // An input that is not done fails checkState with IllegalStateException, which is
            // caught below as a RuntimeException.
            com.google.common.base.Preconditions.checkState(y.isDone(), "Future was expected to be done: %s", y);
            uninterruptibly = UninterruptibleFutures.getUninterruptibly(y);
        } catch (CancellationException unused2) {
            cancel(false);
            return;
        } catch (ExecutionException e2) {
            setException(e2.getCause());
            return;
        } catch (RuntimeException e3) {
            setException(e3);
            return;
        } catch (Error e4) {
            setException(e4);
            return;
        }
        Object result;
        try {
            // The input's value must be an Integer. It is written to the service client's
            // currentValue and read back as the result, so a ClassCastException here fails this
            // future.
            ServiceClient serviceClient = asyncFunction.serviceClient;
            Integer num = (Integer) uninterruptibly;
            serviceClient.currentValue = num;
            result = serviceClient.currentValue;
        } catch (Throwable th) {
            try {
                // Restores the thread's interrupt flag before recording the failure, and the
                // finally clears function even if setException throws.
                if (th instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                setException(th);
            } finally {
                this.function = null;
            }
            return;
        }
        this.function = null;
        // Null is the unset state that the CAS below expects, so a null result is stored as
        // NULL_RESULT instead.
        if (result == null) {
            result = PendingFuture.NULL_RESULT;
        }
        // Completes only if nothing else, such as a cancel, has set the value first.
        if (PendingFuture.atomicHelper.casValue(this, null, result)) {
            PendingFuture.complete(this, false);
        }
    }
}
