/*
 * Continuation for AccountVault.lookupAccount. When resumed, it records the result, sets the sign
 * bit of label, and calls lookupAccount again with null arguments, passing itself as the
 * continuation.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine extends ContinuationImpl {

    public Object result;
    public int label;
    public Context context;
    public Mutex mutex;
    public String name;
    public final AccountVault owner;

    public CoroutineStateMachine(AccountVault accountVault, Continuation continuation) {
        super(continuation);
        owner = accountVault;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        obj = owner.lookupAccount(null, null, this);
        // A suspension marker is returned unchanged so that the caller suspends too.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ResultBoxes.box(obj);
    }
}
