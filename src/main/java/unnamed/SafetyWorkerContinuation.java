/*
 * A coroutine continuation frame for `SafetyApiWorker.doWork`. It stores the resume value and the
 * state label for that method's state machine.
 */
package unnamed;

import com.alvalio.app.data.SafetyApiWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SafetyWorkerContinuation extends ContinuationImpl {
    public Object result;
    public final SafetyApiWorker worker;
    public int label;

    public SafetyWorkerContinuation(SafetyApiWorker safetyApiWorker, Continuation continuation3) {
        super(continuation3);
        this.worker = safetyApiWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption after suspension.
        this.label |= Integer.MIN_VALUE;
        // Re-enters `doWork` with this frame, so it resumes from the saved label and result.
        return this.worker.doWork(this);
    }
}
