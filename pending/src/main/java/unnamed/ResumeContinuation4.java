/*
 * Continuation object that lets a suspended FirestoreRepository.load call resume: invokeSuspend
 * stores the value it was resumed with and calls load again with a null first argument, passing
 * itself so load can read result and label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation4 extends ContinuationImpl {
    public int label;
    public final FirestoreRepository owner;
    public Object result;

    public ResumeContinuation4(FirestoreRepository firestoreRepository, Continuation continuation3) {
        super(continuation3);
        this.owner = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept
        // unchanged for load to read.
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
