/*
 * Continuation for FirestoreRepository.removeLeagueMember. On resume it saves the result and sets
 * the label's sign bit to mark a resumption. It then calls removeLeagueMember again with itself
 * and null arguments, returning whatever that call returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendableRunner extends ContinuationImpl {
    public Object result;
    public int label;
    public final FirestoreRepository this$0;

    public SuspendableRunner(FirestoreRepository firestoreRepository, Continuation continuation3) {
        super(continuation3);
        this.this$0 = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeLeagueMember(null, null, this);
    }
}
