/*
 * Two-argument suspend lambda that runs the action held by a Navigator. invoke makes a fresh copy
 * through create and calls invokeSuspend on it directly with Unit. The action therefore runs
 * synchronously on the calling thread, and invoke returns Unit once it finishes.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LaunchRunnerCoroutine extends SuspendLambda implements TwoArgSuspendFunction {

    public final Navigator runner;

    public LaunchRunnerCoroutine(final Navigator navigator, final Continuation continuation2) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation2);

        this.runner = navigator;
    }

    @Override
    public final Continuation create(final Object coroutineScope, final Continuation continuation2) {
        return new LaunchRunnerCoroutine(runner, continuation2);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final LaunchRunnerCoroutine coroutine = (LaunchRunnerCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        // A failed result passed in is rethrown here, before the action is touched.
        ResultKt.throwOnFailure(obj);
        this.runner.action.invoke();
        return Unit.INSTANCE;
    }

}
