/*
 * Holds the suspended state of SafetySharing.createCircle. On resume it keeps the result, sets the
 * flag bit and calls createCircle again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final SafetySharing owner;

    public AwaitContinuation(SafetySharing safetySharing, Continuation continuation3) {
        super(continuation3);
        this.owner = safetySharing;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits that
        // createCircle stored earlier.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.createCircle(this);
    }
}
