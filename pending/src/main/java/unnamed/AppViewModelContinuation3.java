/*
 * Holds the suspended state of AppViewModel.applyPlanUpdate so that call can resume later;
 * invokeSuspend stores the incoming result and re-enters applyPlanUpdate with this object.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppViewModelContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public BooleanFlag state;
    public final AppViewModel viewModel;

    public AppViewModelContinuation3(AppViewModel appViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the high bit of label marks this as a resume before re-entering applyPlanUpdate
        // with the stored result.
        this.label |= Integer.MIN_VALUE;
        return AppViewModel.applyPlanUpdate(this.viewModel, this);
    }
}
