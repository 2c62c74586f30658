/*
 * Holds the suspended state of ReminderNotifications.run. On resumption it stores the incoming
 * result, marks label, and re-enters run with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the suspending {@link ReminderNotifications#run} call.
 */
public final class SuspendContinuationB extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendContinuationB(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call to run as a resumption rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return ReminderNotifications.run(null, this);
    }
}
