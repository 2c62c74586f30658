/*
 * Runs a captured no-argument function as the body of a two-argument suspend lambda. invoke builds
 * a fresh copy through create, bound to the given continuation, and runs its invokeSuspend
 * directly. That method rethrows a failed result and then calls the action once, and invoke itself
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ActionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ActionSuspendLambda actionSuspendLambda = (ActionSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        actionSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    public ActionSuspendLambda(Function0 action, Continuation continuation2) {
        // The 2 is the arity, matching the scope and continuation taken by invoke.
        super(2, continuation2);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ActionSuspendLambda(this.$action, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
