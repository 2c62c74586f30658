/*
 * Continuation that resumes RecoveryApi.disable: invokeSuspend stores the result, sets the sign
 * bit of label to flag a resumption, and re-enters disable with null arguments and itself as
 * state. A direct result is boxed through ResultBoxes.box, while the suspension marker is returned
 * unchanged.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public Context L$0;
    public Object result;
    public int label;
    public final RecoveryApi this$0;

    public ContextContinuation(RecoveryApi recoveryApi, Continuation continuation3) {
        super(continuation3);
        this.this$0 = recoveryApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object disable = this.this$0.disable(null, null, this);
        if (disable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return disable;
        }
        return ResultBoxes.box(disable);
    }
}
