/*
 * Carries the suspended state of AppViewModel.syncLegalAcceptance between resumptions.
 * invokeSuspend stores the value it is resumed with in lastValue, sets the top bit of stateMask,
 * and calls syncLegalAcceptance again with the owning view model and this object.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppViewModelContinuation2 extends ContinuationImpl {
    public String firstText;
    public String secondText;
    public Object lastValue;
    public int stateMask;
    public final AppViewModel this$0;

    public AppViewModelContinuation2(AppViewModel appViewModel, Continuation continuation3) {
        super(continuation3);
        this.this$0 = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        this.stateMask |= Integer.MIN_VALUE;
        return AppViewModel.syncLegalAcceptance(this.this$0, this);
    }
}
