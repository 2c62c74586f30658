/*
 * Continuation for AppViewModel.saveSermon. When resumed, it stores the result and sets the sign
 * bit of label, then calls saveSermon again with null arguments and itself, so the call resumes
 * from saved state rather than starting fresh.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppViewModel this$0;

    public ModelActionContinuation(AppViewModel appViewModel, Continuation continuation3) {
        super(continuation3);
        this.this$0 = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSermon(null, null, null, null, null, null, this);
    }
}
