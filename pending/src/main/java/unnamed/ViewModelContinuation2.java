/*
 * Holds the state for resuming AppViewModel.exportCycleJson: on resume it stores the incoming
 * result, sets the top bit of resumeState and calls exportCycleJson again with itself.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation2 extends ContinuationImpl {
    public final AppViewModel model;

    public ViewModelContinuation2(AppViewModel model, Continuation completion) {
        super(completion);
        this.model = model;
    }

    public Object result;

    public int resumeState;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is set; the lower bits of resumeState are kept as they were.
        resumeState |= Integer.MIN_VALUE;
        return model.exportCycleJson(this);
    }
}
