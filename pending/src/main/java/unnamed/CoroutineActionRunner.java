package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineActionRunner extends SuspendBlock
        implements TwoArgSuspendFunction {

    public final NoArgFunction action;

    public CoroutineActionRunner(NoArgFunction function0, Continuation2 continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is not kept. Only the action carries over to the new instance.
        return new CoroutineActionRunner(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineActionRunner runner =
                (CoroutineActionRunner) create((CoroutineScope) obj, (Continuation2) continuation);
        Unit2 unit = Unit2.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result rethrows here, so the action does not run.
        ResultChecks.throwOnFailure(obj);
        // The action runs inline, and any exception it throws propagates to the caller.
        this.action.invoke();
        return Unit2.INSTANCE;
    }
}
