/*
 * Suspension frame for ShareSession.runLocked that keeps the context, mutex and state label
 * between suspensions. On resume it stores the result and re-enters runLocked with itself.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VaultSyncContinuation extends ContinuationImpl {
    public Context context;
    public Mutex mutex;
    public Object result;
    public int label;
    public final ShareSession owner;

    public VaultSyncContinuation(ShareSession shareSession, Continuation completion) {
        super(completion);
        this.owner = shareSession;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit follows the Kotlin coroutine convention for marking a resumed
        // frame.
        this.label |= Integer.MIN_VALUE;
        Object runLocked = this.owner.runLocked(null, this);
        // COROUTINE_SUSPENDED passes through as is, and any other result is boxed.
        return runLocked == CoroutineSingletons.COROUTINE_SUSPENDED ? runLocked : ResultBoxes.box(runLocked);
    }
}
