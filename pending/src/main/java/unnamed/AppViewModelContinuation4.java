/*
 * When resumed, it records the incoming result, sets the top bit of continuationState and calls
 * AppViewModel.exportKeys again with a null first argument and itself as the continuation, so the
 * suspended export continues from this object.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppViewModelContinuation4 extends ContinuationImpl {
    public String text;
    public Object result;
    public int continuationState;
    public final AppViewModel viewModel;

    public AppViewModelContinuation4(AppViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.viewModel.exportKeys(null, this);
    }
}
