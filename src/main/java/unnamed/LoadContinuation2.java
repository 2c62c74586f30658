/*
 * Saved state for resumptions of TrainerMediaViewsKt.resolveVideoFiles; invokeSuspend records the
 * resumed result and re-enters that function with this frame.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation2 extends ContinuationImpl {
    public Context context;
    public Iterator iterator;
    public Object result;
    public int labelBits;

    public LoadContinuation2(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelBits marks the call as a resumption of this existing frame.
        this.labelBits |= Integer.MIN_VALUE;
        return TrainerMediaViewsKt.resolveVideoFiles(null, null, this);
    }
}
