/*
 * Continuation frame for SermonAudio.resolveSermonAudio. invokeSuspend records the result and sets
 * the sign bit of labelFlags. It then re-enters that method, passing null, null, false and this
 * frame.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextSuspendContinuation extends ContinuationImpl {
    public boolean force;
    public Context context;
    public Object result;
    public String name;
    public int labelFlags;

    public ContextSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelFlags |= Integer.MIN_VALUE;
        return SermonAudio.INSTANCE.resolveSermonAudio(null, null, false, this);
    }
}
