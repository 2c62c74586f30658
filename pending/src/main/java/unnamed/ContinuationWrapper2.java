/*
 * Continuation frame for the suspending fetch on SuspendingSource. It holds the locals kept across
 * suspension, and on resume it stores the result, sets the sign bit of label and re-enters fetch
 * with itself.
 */
package unnamed;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public int label;
    public Object mutex;
    public Object owner;
    public Set items;
    public final SuspendingSource source;
    public Object result;

    public ContinuationWrapper2(SuspendingSource source, Continuation continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.source.fetch(null, this);
    }
}
