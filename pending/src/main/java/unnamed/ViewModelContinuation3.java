/*
 * A resumable frame for AppViewModel.sendPlanEmail: invokeSuspend records the result it was
 * resumed with, marks the label and calls sendPlanEmail again with this frame, so the suspend
 * function can pick up where it stopped.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation3 extends ContinuationImpl {
    public int savedInt;
    public int label;
    public Object result;
    public final AppViewModel viewModel;

    public ViewModelContinuation3(AppViewModel viewModel, Continuation p) {
        super(p);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label lets sendPlanEmail tell a resumption of this frame apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.sendPlanEmail(0, this);
    }
}
