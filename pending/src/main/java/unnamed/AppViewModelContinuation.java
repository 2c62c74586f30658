/*
 * Continuation that resumes AppViewModel.reportStepGoal. invokeSuspend stores the value it was
 * resumed with and sets the sign bit of label. It then calls reportStepGoal again, passing this
 * object, whose label, L$0 and result fields travel between the calls.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppViewModelContinuation extends ContinuationImpl {
    public StepGoal L$0;
    public int label;
    public Object result;
    public final AppViewModel this$0;

    public AppViewModelContinuation(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportStepGoal(false, null, null, this);
    }
}
