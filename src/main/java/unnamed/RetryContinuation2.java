/*
 * A continuation for FirestoreRepository.saveMissionSteps. On resume it stores the result and sets
 * the sign bit of label. It then calls saveMissionSteps again with itself and null for every other
 * argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FirestoreRepository repository;

    public RetryContinuation2(FirestoreRepository flow, Continuation flowCollector) {
        super(flowCollector);
        this.repository = flow;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveMissionSteps(null, null, null, null, this);
    }
}
