package unnamed;

import android.content.Context;

import kotlinx.coroutines.sync.Mutex;

public final class LoadTokenContinuation extends Continuation3 {
    public String accountName;
    public Context appContext;
    public String key;
    public final AccountVault vault;
    public String token;
    public int label;
    public Mutex mutex;
    public Object result;

    public LoadTokenContinuation(AccountVault accountVault, Continuation3 completion) {
        super(completion);
        this.vault = accountVault;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.vault.submitRequest(null, null, null, null, this);
        return outcome == PP.COROUTINE_SUSPENDED ? outcome : new db1(outcome);
    }
}
