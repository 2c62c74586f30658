/*
 * Holds the suspended state of a ManagedHandle call. invokeSuspend stores the resume value, sets
 * the sign bit of label, and re-enters ManagedHandle.runInDispatcher with the parent, a null
 * second argument and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public Object result;
    public ManagedHandle owner;
    public int label;
    public final ManagedHandle parent;

    public SuspendCallContinuation2(ManagedHandle managedHandle, Continuation continuation) {
        super(continuation);
        this.parent = managedHandle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ManagedHandle.runInDispatcher(this.parent, null, this);
    }
}
