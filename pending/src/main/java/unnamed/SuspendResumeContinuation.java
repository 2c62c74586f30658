/*
 * Coroutine frame for FetchByNameOperation.fetchByName. On resume, invokeSuspend stores the
 * incoming result, marks the label and re-enters fetchByName with this frame. It returns
 * COROUTINE_SUSPENDED unchanged and boxes any other value through ResultBoxes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FetchByNameOperation owner;

    public SuspendResumeContinuation(FetchByNameOperation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this frame as already resumed, which is the bit Kotlin state
        // machines check before reusing a continuation passed to them.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.fetchByName(null, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return ResultBoxes.box(object);
    }
}
