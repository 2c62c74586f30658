/*
 * Continuation frame for BabyArtCache.findBestMatch. It keeps the saved context, the Shade, two
 * ints and the resumed result while the call is suspended, and resuming calls findBestMatch again
 * with this frame.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall2 extends ContinuationImpl {
    public int label;
    public Context savedContext;
    public final BabyArtCache cache;
    public Shade savedJson;
    public int savedInt0;
    public int savedInt1;
    public Object result;

    public SuspendingCall2(BabyArtCache babyArtCache, Continuation continuation3) {
        super(continuation3);
        this.cache = babyArtCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.cache.findBestMatch(null, null, 0, this);
    }
}
