/*
 * Holds the suspended state of CachedConfigStore.updateConfig; invokeSuspend stores the result,
 * sets label's sign bit to mark a resumption, and calls updateConfig again with this object so it
 * continues from label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CachedConfigStore owner;

    public StateContinuation(CachedConfigStore cachedConfigStore, Continuation continuation3) {
        super(continuation3);
        this.owner = cachedConfigStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateConfig(null, this);
    }
}
