/*
 * Runs SafetyPlan.load for a captured Context as a two-argument suspend lambda. invoke creates a
 * fresh instance and runs its body immediately, and the body returns Unit without suspending.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Coroutine body that refreshes the safety plan for the given context. */
public final class ContextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ContextCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The receiver is ignored; only the context is carried into the new instance.
        return new ContextCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContextCoroutine coroutine = (ContextCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failed Result, before any loading happens.
        ResultKt.throwOnFailure(result);
        SafetyPlan.load(this.context);
        return Unit.INSTANCE;
    }
}
