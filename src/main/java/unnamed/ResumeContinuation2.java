/*
 * Carries the suspended state of FirestoreRepository.setMemberSermonDays, so that resuming this
 * continuation calls that method again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public final FirestoreRepository owner;
    public Object result;
    public int label;

    public ResumeContinuation2(FirestoreRepository firestoreRepository, Continuation continuation3) {
        super(continuation3);
        this.owner = firestoreRepository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // The resume value is stored first so it is available when the call runs again.
        this.result = obj;
        // Setting the sign bit marks label as resumed while keeping its lower bits; null and 0
        // fill the other arguments.
        this.label |= Integer.MIN_VALUE;
        // Re-enter the suspending call with this continuation
        return this.owner.setMemberSermonDays(null, null, null, 0, this);
    }
}
