/*
 * Holds the suspended state of ReminderScheduler.rescheduleAll. On resume it keeps the result,
 * sets the flag bit and calls rescheduleAll again.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextSuspendState extends ContinuationImpl {
    public Context context;
    public Object result;
    public int suspendFlags;
    public final ReminderScheduler owner;

    public ContextSuspendState(ReminderScheduler reminderScheduler, Continuation continuation3) {
        super(continuation3);
        this.owner = reminderScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits written
        // before suspension.
        this.suspendFlags |= Integer.MIN_VALUE;
        // null is passed as the first argument; the call gets its state back through this
        // continuation.
        return this.owner.rescheduleAll(null, this);
    }
}
