/*
 * Coroutine body that copies the user name from the captured AppState into SafetySharing through
 * setMyName. create builds a fresh instance bound to the given continuation. invoke runs create
 * and then invokeSuspend with Unit, and invokeSuspend rethrows a failed resume result before doing
 * the copy.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AnalyticsSyncAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppState $analytics;

    public AnalyticsSyncAction(AppState uiState, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.$analytics = uiState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnalyticsSyncAction(this.$analytics, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnalyticsSyncAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SafetySharing.INSTANCE.setMyName(this.$analytics.user.name);
        return Unit.INSTANCE;
    }
}
