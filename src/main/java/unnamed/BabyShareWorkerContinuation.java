/*
 * Continuation for the worker's suspending runShare call: on resumption it stores the delivered
 * result, marks label, and re-enters runShare with itself, so runShare continues from its saved
 * state.
 */
package unnamed;

import com.alvalio.app.data.BabyShareWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BabyShareWorkerContinuation extends ContinuationImpl {
    public final BabyShareWorker worker;
    public Object result;
    public int label;

    public BabyShareWorkerContinuation(BabyShareWorker babyShareWorker, Continuation continuation3) {
        super(continuation3);
        this.worker = babyShareWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets runShare tell a resumed continuation from a fresh call; the
        // lower bits still hold the saved state.
        this.label |= Integer.MIN_VALUE;
        return this.worker.runShare(this);
    }
}
