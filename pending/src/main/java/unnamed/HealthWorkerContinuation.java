/*
 * Continuation that re-enters HealthHelperWorker.performWork: invokeSuspend stores the resumed
 * value in result, sets the sign bit of suspendFlags, and passes this continuation back in.
 */
package unnamed;

import com.alvalio.app.data.HealthHelperWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HealthWorkerContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final HealthHelperWorker worker;

    public HealthWorkerContinuation(HealthHelperWorker healthHelperWorker, Continuation continuation) {
        super(continuation);
        this.worker = healthHelperWorker;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.worker.performWork(this);
    }
}
