/*
 * Resume frame for the suspending FirestoreRepository.execute call. When resumed, it stores the
 * incoming result in value, sets the sign bit of suspendResumeCount, and re-enters execute with
 * itself as the continuation and the other arguments null or false.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {
    public Object value;
    public int suspendResumeCount;
    public final FirestoreRepository owner;

    public ExecuteContinuation(FirestoreRepository owner, Continuation maybeValue) {
        super(maybeValue);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.value = suspendResult;
        this.suspendResumeCount |= Integer.MIN_VALUE;
        return owner.execute(this, null, null, false);
    }
}
