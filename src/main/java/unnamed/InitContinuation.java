/*
 * Saved state for a suspended AccountVault.resetPassword call. Its fields keep a context, strings
 * and a mutex across suspension, and invokeSuspend stores the result, sets the sign bit of label
 * and re-enters resetPassword with this object.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitContinuation extends ContinuationImpl {
    public InitContinuation(AccountVault owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Context context;

    public String url;

    public String cacheKey;

    public String title;

    public Mutex lock;

    public Object result;

    public int label;

    public final AccountVault owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.resetPassword(null, null, null, null, this);
    }
}
