/*
 * Holds the resume state of HealthDataReader.readHrvByDay: the I$0, L$0 and L$1 fields keep its
 * locals across suspension. On resume, it stores the result, sets label's sign bit to mark a
 * resumed call, and calls readHrvByDay again with itself.
 */
package unnamed;

import java.time.ZoneId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ZoneContinuation extends ContinuationImpl {
    public int I$0;
    public int label;
    public Object L$0;
    public ZoneId L$1;
    public Object result;
    public final HealthDataReader owner;

    public ZoneContinuation(HealthDataReader healthDataReader, Continuation continuation3) {
        super(continuation3);
        this.owner = healthDataReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readHrvByDay(null, 0, this);
    }
}
