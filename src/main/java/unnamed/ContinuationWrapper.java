/*
 * Continuation for FirestoreRepository.setChurchName. On resumption it stores the result, sets the
 * sign bit of flags so the call can tell it is re-entered, and calls setChurchName again with null
 * arguments and itself, returning whatever that call returns, including the suspension marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int flags;
    public final FirestoreRepository owner;
    public Object result;

    public ContinuationWrapper(FirestoreRepository firestoreRepository, Continuation continuation) {
        super(continuation);
        this.owner = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.setChurchName(null, null, this);
    }
}
