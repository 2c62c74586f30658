/*
 * Resumes a suspended ResultSource.load call. invokeSuspend stores the resumed value in result,
 * sets the sign bit of stateBits and calls load again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public final ResultSource owner;
    public int stateBits;
    public String tag;

    public ContinuationState(ResultSource resultSource, Continuation continuation3) {
        super(continuation3);
        this.owner = resultSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Null goes in for the first three arguments, so this continuation is the only thing
        // carried into the re-entered call.
        return this.owner.load(null, null, null, this);
    }
}
