/*
 * Continuation frame for RecordAggregator.collectAndAggregate. On resume it stores the result and
 * sets the sign bit of labelFlags. It then re-enters that method with nulls and this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingUpdateContinuation extends ContinuationImpl {
    public StateHolder holder;
    public Object result;
    public int labelFlags;

    public SuspendingUpdateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return RecordAggregator.collectAndAggregate(null, null, null, this);
    }
}
