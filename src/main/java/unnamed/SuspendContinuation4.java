/*
 * Continuation that re-enters HealthDataReader.readHeartRateRange: invokeSuspend stores the
 * resumed value in result, sets the sign bit of suspendFlags, and calls the method with null, two
 * zeros and this continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Context context;
    public Object result;
    public int suspendFlags;
    public long endTime;
    public long startTime;
    public final HealthDataReader helper;


    public SuspendContinuation4(HealthDataReader healthDataReader, Continuation continuation3) {
        super(continuation3);
        this.helper = healthDataReader;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.helper.readHeartRateRange(null, 0L, 0L, this);
    }
}
