/*
 * Holds the resumption state of a suspended call to AccountVault.linkAccount. When resumed, it
 * stores the result, sets the sign bit of state, and calls linkAccount again with null arguments
 * and itself.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {

    public Mutex mutex;
    public Context context;
    public String first;
    public String second;
    public Object result;
    public final AccountVault block;
    public int state;

    public SuspendContinuation2(AccountVault vault, Continuation continuation) {
        super(continuation);
        this.block = vault;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= 0x80000000;
        // The null arguments are passed because the call's data comes from this continuation, not
        // from the parameters.
        Object outcome = this.block.linkAccount(null, null, null, this);
        // The suspension marker is returned unchanged so that the caller keeps waiting; any other
        // value goes through ResultBoxes.box.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
