/*
 * Resumes AppViewModel.leaveParty. It stores the resume value in result, sets the top bit of
 * continuationState and re-enters leaveParty with this object as its continuation, which it
 * returns as the call's result.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppViewModelSecondContinuation extends ContinuationImpl {
    public Object result;
    public int continuationState;
    public final AppViewModel viewModel;

    public AppViewModelSecondContinuation(AppViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.continuationState |= Integer.MIN_VALUE;
        return this.viewModel.leaveParty(this);
    }
}
