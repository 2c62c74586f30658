package unnamed;

import android.content.Context;

public final class ContextSuspendContinuation extends Continuation3 {
    public boolean force;
    public Context context;
    public Object result;
    public String name;
    public int labelFlags;

    public ContextSuspendContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in labelFlags marks a resumption, so resolveSermonAudio continues from its
        // saved state with result.
        this.labelFlags |= Integer.MIN_VALUE;
        return SermonAudio.INSTANCE.resolveSermonAudio(null, null, false, this);
    }
}
