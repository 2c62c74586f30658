/*
 * Holds the suspended state of a call to MappingCollector.emit; invokeSuspend stores the resumed
 * result, marks label and re-enters emit with this same continuation so emit can continue where it
 * stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation2(MappingCollector mappingManager, Continuation continuation) {
        super(continuation);
        this.collector = mappingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
