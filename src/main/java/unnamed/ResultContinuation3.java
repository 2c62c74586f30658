/*
 * Resumes the suspending validateCode call of a BackendClient.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation3 extends ContinuationImpl {
    public Object result;
    public int state;
    public final BackendClient repository;

    public ResultContinuation3(BackendClient alvaLioClient, ContinuationImpl continuation) {
        super(continuation);
        this.repository = alvaLioClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this continuation as resumed before validateCode is
        // re-entered with it. A suspension marker is passed straight up, and any other result is
        // boxed.
        this.state |= Integer.MIN_VALUE;
        Object validateCode = this.repository.validateCode(null, this);
        if (validateCode == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return validateCode;
        }
        return ResultBoxes.box(validateCode);
    }
}
