/*
 * Suspension frame for WalkNotificationScheduler.evaluateRecommendation. It holds the result, the
 * state label, and the context, time range and item list that the method keeps across suspension
 * points.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {

    public Object result;

    public int label;

    public final WalkNotificationScheduler owner;

    public Context context;

    public long startTime;

    public long endTime;

    public List items;

    public SuspendContinuation6(WalkNotificationScheduler walkNotificationScheduler, Continuation continuation) {
        super(continuation);
        this.owner = walkNotificationScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on label before evaluateRecommendation is re-entered with null
        // arguments and this frame as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.evaluateRecommendation(null, null, this);
    }
}
