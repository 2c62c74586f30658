/*
 * Saved coroutine state for HealthDataReader.withPermissions, carrying the resume value, the step
 * label and a stored function between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation2 extends ContinuationImpl {
    public TwoArgSuspendFunction result;
    
    public final HealthDataReader owner;
    
    public Object value;
    public int label;
    
    public ProcessContinuation2(HealthDataReader reader, Continuation completion) {
        super(completion);
        this.owner = reader;
    }
    
    // Marks the continuation as resumed and re-enters the suspend function.
    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label = label | -2147483648;
        // Passes itself as the last argument, so withPermissions can pick up the stored label and
        // value.
        return this.owner.withPermissions(null, null, this);
    }
}
