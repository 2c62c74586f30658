/*
 * Saved coroutine state for HealthSyncRepository.readSleepSession, keeping the resume result and
 * the step label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimerContinuation extends ContinuationImpl {
    public Object result;
    
    public final HealthSyncRepository owner;
    
    public int label;
    
    public TimerContinuation(HealthSyncRepository repository, Continuation completion) {
        super(completion);
        this.owner = repository;
    }
    
    // Marks the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit, so the lower bits still hold the step
        // to resume from.
        label = label | -2147483648;
        return owner.readSleepSession(null, 0L, 0L, this);
    }
}
