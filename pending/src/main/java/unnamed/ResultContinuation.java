/*
 * A coroutine continuation for ResultSource.fetch. When resumed, it stores the result and
 * re-enters fetch, passing itself and null for the other arguments, so fetch can continue its
 * state machine from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResultSource this$0;

    public ResultContinuation(ResultSource resultSource, Continuation continuation3) {
        super(continuation3);
        this.this$0 = resultSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells fetch that it is being resumed with this existing
        // continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        Object objC = this.this$0.fetch(null, null, this);
        // A suspension marker is passed through unchanged; any other value is boxed.
        return objC == CoroutineSingletons.COROUTINE_SUSPENDED ? objC : ResultBoxes.box(objC);
    }
}
