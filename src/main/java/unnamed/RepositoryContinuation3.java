/*
 * Continuation for FirestoreRepository.updateDuel. On resumption it stores the result, sets the
 * high bit of label, and re-enters updateDuel with null arguments, passing itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation3 extends ContinuationImpl {
    public final FirestoreRepository owner;
    public int label;
    public Object result;

    public RepositoryContinuation3(FirestoreRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object outcome = this.owner.updateDuel(null, null, this);
        return outcome;
    }
}
