/*
 * Resumes a suspended call on blockInfo: invokeSuspend stores the resumed value in result, sets
 * the top bit of label, and re-enters blockInfo.run with a null first argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final SuspendFunctionOwner blockInfo;
    public int label;
    public Object result;

    public SuspendContinuation(SuspendFunctionOwner blockInfo, Continuation continuation3) {
        super(continuation3);
        this.blockInfo = blockInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        
        return this.blockInfo.run(null, this);
    }
}
