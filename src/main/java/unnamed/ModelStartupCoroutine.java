/*
 * Suspend lambda of two arguments that calls LeagueMissionNamesKt.publishLeaderboard on its
 * captured view model and finishes with Unit. It has no suspension points, so one run completes
 * within a single invokeSuspend call.
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ModelStartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppViewModel viewModel;

    public ModelStartupCoroutine(Continuation completion, AppViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets a fresh instance that carries the same view model. The scope value passed
        // in is not kept.
        return new ModelStartupCoroutine(completion, this.viewModel);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ModelStartupCoroutine coroutine = (ModelStartupCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure($result);
        LeagueMissionNamesKt.publishLeaderboard(viewModel);
        return Unit.INSTANCE;
    }
}
