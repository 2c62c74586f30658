/*
 * Holds the suspended state of StateCollector2.emit, namely the resume result and a label;
 * invokeSuspend re-enters emit with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation3 extends ContinuationImpl {
    public final StateCollector2 flow;
    public int label;
    public Object result;

    public EmitContinuation3(StateCollector2 stateCollector2, Continuation continuation2) {
        super(continuation2);
        this.flow = stateCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets emit tell a resumed call from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
