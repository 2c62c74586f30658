/*
 * Two-argument coroutine lambda that captures a tag and a value and, when run, returns
 * AppAccount.deriveKeys(tag, value). invoke builds a fresh copy through create for the given
 * continuation and runs it at once. invokeSuspend first rethrows any failure carried in the
 * incoming result.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendPairLambda extends SuspendLambda implements TwoArgSuspendFunction {
    public final String tag;
    public final String value;

    public SuspendPairLambda(String tag, String value, Continuation c) {
        super(2, c);
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        return new SuspendPairLambda(tag, value, c);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendPairLambda) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        ResultKt.throwOnFailure(p1);
        return AppAccount.deriveKeys(this.tag, value);
    }
}
