/*
 * Wraps a Function0 as a two-argument suspend lambda over a CoroutineScope. invoke creates a fresh
 * runner carrying the same action and runs its body, which calls the action once and finishes with
 * Unit without suspending.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CoroutineActionRunner extends SuspendLambda
        implements TwoArgSuspendFunction {

    public final Function0 action;

    public CoroutineActionRunner(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, since the body never uses it; only the action carries
        // over to the new runner.
        return new CoroutineActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineActionRunner runner =
                (CoroutineActionRunner) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the action runs, so the action is skipped in
        // that case.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
