/*
 * Continuation for RpcResponseRouter.CheckResult. When resumed, it stores the result and sets the
 * sign bit of label, then re-enters CheckResult with a null argument and itself, so the call
 * resumes rather than restarting.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultRetrievalContinuation extends ContinuationImpl {
    public RpcResponseRouter L$0;
    public String L$1;
    public Object result;
    public int label;
    public final RpcResponseRouter this$0;

    public ResultRetrievalContinuation(RpcResponseRouter rpcResponseRouter, Continuation continuation3) {
        super(continuation3);
        this.this$0 = rpcResponseRouter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.CheckResult(null, this);
    }
}
