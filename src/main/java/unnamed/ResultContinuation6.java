/*
 * Holds the suspended state of HealthDataReader.readExerciseDays: label records where it paused,
 * and the other fields keep its client, zone, instant, list and index across suspension.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final HealthDataReader owner;

    public androidx.health.connect.client.HealthConnectClient repository;
    public ZoneId zoneId;
    public Instant instant;
    public ArrayList items;
    public int index;

    public ResultContinuation6(HealthDataReader healthDataReader, Continuation continuation3) {
        super(continuation3);
        this.owner = healthDataReader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells readExerciseDays it is being resumed with this object rather
        // than called anew.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readExerciseDays(null, this);
    }
}
