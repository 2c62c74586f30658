/*
 * Holds the suspended state of owner's handleEvent between resumptions. invokeSuspend stores the
 * resumed result, sets the sign bit of flags, and calls handleEvent again with null and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public PurchaseEvent flow;
    public int label;
    public int flags;
    public Object result;
    public final UserStateCollector owner;

    public OwnerContinuation(UserStateCollector user, Continuation cont) {
        super(cont);
        this.owner = user;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.handleEvent(null, this);
    }
}
