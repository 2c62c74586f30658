/*
 * Continuation that resumes FirestoreRepository.recordRoundAnswer. invokeSuspend keeps the resume
 * value, sets the top bit of stateFlags and calls the method again with null, zero and false
 * arguments and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final FirestoreRepository owner;

    public SuspendCallContinuation(FirestoreRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.recordRoundAnswer(null, 0, false, 0L, 0, this);
    }
}
