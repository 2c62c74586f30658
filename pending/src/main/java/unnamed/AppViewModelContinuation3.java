package unnamed;

import com.alvalio.app.data.AppViewModel;

public final class AppViewModelContinuation3 extends Continuation3 {
    public int label;
    public Object result;
    public BooleanFlag state;
    public final AppViewModel viewModel;

    public AppViewModelContinuation3(AppViewModel appViewModel, Continuation3 continuation) {
        super(continuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this frame as resumed, so applyPlanUpdate continues from
        // label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return AppViewModel.applyPlanUpdate(this.viewModel, this);
    }
}
