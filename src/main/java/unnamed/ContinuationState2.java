/*
 * Holds the resume state of one suspended FirestoreRepository.updateCareRecord call: the value
 * delivered on resume and the label that marks where the call continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FirestoreRepository owner;

    public ContinuationState2(FirestoreRepository firestoreRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit of label flags a resumed call before updateCareRecord is entered again with
        // this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        Object object2 = this.owner.updateCareRecord(null, null, false, null, null, false, this);
        return object2;
    }
}
