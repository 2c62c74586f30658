/*
 * Continuation frame for a suspending Rust network call: its fields keep the call's state across a
 * suspension, and invokeSuspend resumes by storing the outcome and calling rustCallAsync again
 * with this frame.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetRequestContinuation extends ContinuationImpl {
    public uniffi.livekit_net.Lifter client;
    public long timeoutMillis;
    public Function1 primaryKeyHolder;
    public Function1 secondaryKeyHolder;
    public TwoArgSuspendFunction session;
    public Function3 request;
    public int label;
    public Object result;

    public NetRequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells rustCallAsync it is being re-entered from this frame, not
        // called fresh.
        this.label |= Integer.MIN_VALUE;
        return uniffi.livekit_net.UniffiRustCalls.INSTANCE.rustCallAsync(0L, null, null, null, null, null, this);
    }
}
