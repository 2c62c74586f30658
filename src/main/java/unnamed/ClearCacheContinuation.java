/*
 * Coroutine body that calls HealthHelperStore.loadState with the captured Context. invoke builds a
 * fresh instance through create and runs invokeSuspend once with Unit. It returns Unit and never
 * suspends.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ClearCacheContinuation extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;

    public ClearCacheContinuation(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the context carries over to the new instance. The first argument is ignored.
        return new ClearCacheContinuation(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is checked by the cast, then discarded.
        ClearCacheContinuation healthHelper$clearCache$1 = (ClearCacheContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Object unit = UnitValue.INSTANCE;
        healthHelper$clearCache$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once when the resume value is a failure result, before any loading happens.
        ResultKt.throwOnFailure(obj);
        HealthHelperStore store = HealthHelperStore.INSTANCE;
        HealthHelperStore.loadState(this.$context);
        return UnitValue.INSTANCE;
    }
}
