/*
 * Holds the state for resuming FirestoreRepository.saveTestimonyPrayer: on resume it stores the
 * incoming result, sets the top bit of resumeState and calls saveTestimonyPrayer again with null,
 * null, false and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation2 extends ContinuationImpl {
    public final FirestoreRepository repository;

    public RepositoryContinuation2(FirestoreRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }


    public Object result;

    public int resumeState;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return repository.saveTestimonyPrayer(null, null, false, this);
    }
}
