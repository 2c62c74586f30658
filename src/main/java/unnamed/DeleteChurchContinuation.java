/*
 * Continuation that resumes FirestoreRepository.deleteChurch. invokeSuspend stores the result,
 * sets the sign bit of label and re-enters deleteChurch with this object, which carries label and
 * result between calls.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteChurchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FirestoreRepository this$0;

    public DeleteChurchContinuation(FirestoreRepository firestoreRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteChurch(null, this);
    }
}
