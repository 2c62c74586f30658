/*
 * A continuation object for the suspending AppViewModel.redeemCode call. Its fields hold the
 * resumed result and the label bits between suspensions, and invokeSuspend re-enters redeemCode
 * with this object.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public final AppViewModel model;
    public Object result;
    public int labelBits;
    public String key;
    public long startedAt;

    public ViewModelContinuation(AppViewModel model, Continuation continuation3) {
        super(continuation3);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of labelBits before re-entering, and passes null as redeemCode's
        // second argument.
        this.labelBits |= Integer.MIN_VALUE;
        return AppViewModel.redeemCode(this.model, null, this);
    }
}
