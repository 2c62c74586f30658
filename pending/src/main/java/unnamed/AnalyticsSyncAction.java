package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsSyncAction extends SuspendLambda implements ComposeBlock {
    public final UiState $analytics;

    public AnalyticsSyncAction(UiState uiState, Continuation continuation) {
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
        ResultKt.checkResult(obj);
        AnalyticsLogger.INSTANCE.setMyName(this.$analytics.user.name);
        return Unit.INSTANCE;
    }
}
