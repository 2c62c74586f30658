/*
 * Kotlin coroutine continuation for AccountVault.createAccount. Its public fields keep the
 * suspended call's values, label and result between resumes.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTokenContinuation extends ContinuationImpl {
    public String accountName;
    public Context appContext;
    public String key;
    public final AccountVault vault;
    public String token;
    public int label;
    public Mutex mutex;
    public Object result;

    public LoadTokenContinuation(AccountVault accountVault, Continuation completion) {
        super(completion);
        this.vault = accountVault;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resume, so createAccount carries on from
        // the state saved here instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.vault.createAccount(null, null, null, null, this);
        // The suspended marker is passed up unchanged, and any other outcome is boxed.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
