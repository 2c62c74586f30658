/*
 * Holds the suspended state of the worker's doWork: on resumption it stores the result, sets the
 * top bit of label and calls doWork again with this same continuation.
 */
package unnamed;

import com.alvalio.app.data.PartnerPollWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PartnerPollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PartnerPollWorker worker;

    public PartnerPollContinuation(PartnerPollWorker worker, Continuation $completion) {
        super($completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= 0x80000000;
        return this.worker.doWork(this);
    }
}
