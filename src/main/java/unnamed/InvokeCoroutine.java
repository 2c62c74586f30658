/*
 * Suspend lambda of arity two that runs a stored Function0 once when started and completes with
 * Unit. invoke builds a fresh copy through create and starts it at once. invokeSuspend rethrows a
 * failed resume result before running the action.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InvokeCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public final kotlin.jvm.functions.Function0 action;

    public InvokeCoroutine(kotlin.jvm.functions.Function0 action, Continuation p) {
        super(2, p);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation p) {
        // The copy shares the same action but is bound to the new continuation, so each start has
        // its own state.
        return new InvokeCoroutine(this.action, p);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((InvokeCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        action.invoke();
        return Unit.INSTANCE;
    }
}
