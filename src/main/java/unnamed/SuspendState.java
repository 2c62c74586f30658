/*
 * Holds a context, pair and text for a suspended SafetySharing.sendSos call. On resume it stores
 * the result, sets bit 31 of labelBits, and re-enters sendSos with itself as the continuation.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Pair;

public final class SuspendState extends ContinuationImpl {
    public Context context;
    public Pair pair;
    public String text;
    public Object result;
    public int labelBits;

    @Override
    public final Object invokeSuspend(final Object result) {
        final int n = 1 << 31;
        this.result = result;
        this.labelBits |= n;
        final SafetySharing inst = SafetySharing.INSTANCE;
        return inst.sendSos(this);
    }

    public SuspendState(final Continuation continuation) {
        super(continuation);
    }
}
