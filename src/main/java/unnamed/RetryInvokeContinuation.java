/*
 * A coroutine continuation frame for `FirestoreRepository.getLicense`. It keeps the resume value
 * and the state label, so that method can pick up where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryInvokeContinuation extends ContinuationImpl {
    public FirestoreRepository savedPolicy;
    public Object result;
    public final FirestoreRepository policy;
    /**
     * The state-machine step that `getLicense` reads to decide where to resume.
     */
    public int label;

    public RetryInvokeContinuation(FirestoreRepository retryExecutionPolicy, Continuation continuation2) {
        super(continuation2);
        this.policy = retryExecutionPolicy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption after suspension.
        this.label |= Integer.MIN_VALUE;
        // Re-enters `getLicense` with a null first argument and this frame, so that method finds
        // the saved label and result and continues from there.
        return this.policy.getLicense(null, this);
    }
}
