/*
 * Suspended state for FreedomReminderWorker.runReminder. Resuming stores the value in result, sets
 * the top bit of continuationState and calls runReminder again on the same worker, passing this
 * object as the continuation.
 */
package unnamed;

import com.alvalio.app.data.FreedomReminderWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FreedomReminderWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final FreedomReminderWorker worker;

    public FreedomReminderWorkerContinuation(FreedomReminderWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.worker.runReminder(this);
    }
}
