/*
 * Holds the state of a suspended fetch in ResultSource. On resumption it stores the incoming
 * result in token, sets the sign bit of stateBits, and re-enters fetch with null arguments and
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation2 extends ContinuationImpl {
    public Object result;
    public FetchByNameOperation session;
    public DisplayNameHolder request;
    public Object token;
    public int stateBits;
    public final ResultSource repository;

    public ResultContinuation2(ResultSource repository2, Continuation continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.token = obj;
        // The sign bit is set before fetch is re-entered, so fetch can tell a resumption from a
        // fresh call.
        this.stateBits |= Integer.MIN_VALUE;
        Object fetched = this.repository.fetch(null, null, null, this);
        // The suspension marker is passed through unchanged; any other result is boxed through
        // ResultBoxes.
        if (fetched == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetched;
        }
        return ResultBoxes.box(fetched);
    }
}
