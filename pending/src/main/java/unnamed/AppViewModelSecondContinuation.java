package unnamed;

import com.alvalio.app.data.AppViewModel;

public final class AppViewModelSecondContinuation extends Continuation3 {
    public Object result;
    public int continuationState;
    public final AppViewModel viewModel;

    public AppViewModelSecondContinuation(AppViewModel viewModel, Continuation3 continuation) {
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
