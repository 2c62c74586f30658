/*
 * Holds the suspended state of FirestoreRepository.addCyclePost for one repository instance. On
 * resumption it records the result, marks label as resumed, and calls addCyclePost again on the
 * same owner with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending {@link FirestoreRepository#addCyclePost} call.
 */
public final class SuspendContinuationA extends ContinuationImpl {
    public final FirestoreRepository owner;

    public SuspendContinuationA(FirestoreRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets addCyclePost tell a resumption apart from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        // The stored owner is needed because addCyclePost is called on that repository instance,
        // not statically.
        return owner.addCyclePost(null, null, this);
    }
}
