/*
 * Saved state for a suspended call to DoseReminder.readThyroidDoseTime. On resume it records the
 * result, sets the sign bit of label and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeContinuation2 extends ContinuationImpl {
    public ExchangeContinuation2(DoseReminder owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public final DoseReminder owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.readThyroidDoseTime(null, this);
    }
}
