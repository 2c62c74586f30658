/*
 * Continuation for FirestoreRepository.loadCycle: each resumption records the result, sets the
 * sign bit of label to flag re-entry, and calls loadCycle again with null arguments and this
 * object, returning its value unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FirestoreRepository this$0;

    public ProcessContinuation(FirestoreRepository firestoreRepository, Continuation continuation3) {
        super(continuation3);
        this.this$0 = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCycle(null, null, this);
    }
}
