/*
 * Continuation for StateFlowMapper.collect. On resume it saves the result, sets the sign bit of
 * continuationState and calls collect again with a null first argument and this object as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final StateFlowMapper flow;

    public FlowCollectContinuation(StateFlowMapper stateFlowMapper, Continuation continuation) {
        super(continuation);
        this.flow = stateFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
