/*
 * Runs KeyLookup.find for a fixed key as a two-argument suspend lambda. invoke builds a fresh
 * instance through create and runs its body at once with Unit. The body wraps any Throwable in a
 * Failure and returns null for it, so callers see either the found value or null.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Result.Failure;

/** Looks up a key, yielding null when the lookup throws. */
public final class SuspendLookupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $key;
    public Object L$0;

    public SuspendLookupCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SuspendLookupCoroutine suspendLookupCoroutine = new SuspendLookupCoroutine(this.$key, continuation);
        // The receiver passed to create is kept in L$0 and cast back to a CoroutineScope when the
        // body runs.
        suspendLookupCoroutine.L$0 = obj;
        return suspendLookupCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendLookupCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Rethrows if the coroutine was resumed with a failed Result, before the lookup starts.
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            result = KeyLookup.find(this.$key);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        return result instanceof Failure ? null : result;
    }
}
