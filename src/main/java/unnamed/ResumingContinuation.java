/*
 * Continuation for the repository's family relay call. When resumed, it stores the result and
 * calls that same method again.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final FirestoreRepository repository;

    public ResumingContinuation(FirestoreRepository firestoreRepository, Continuation continuation3) {
        super(continuation3);
        this.repository = firestoreRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so the re-entered method continues
        // from its saved state and does not start over.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.setFamilyRelay(null, null, this);
    }
}
