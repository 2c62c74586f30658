/*
 * Continuation for a suspended SuspendingSource.load call that keeps its resume state in label,
 * result and owner. invokeSuspend stores the resumed value, sets label's sign bit, then calls
 * outer.load again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {

    public int label;
    public Object result;
    public SuspendingSource owner;
    public final SuspendingSource outer;

    public ResumeContinuation3(SuspendingSource outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.load(this);
    }
}
