package unnamed;

import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Sends a cycle tip once the UI state has loaded and the subscription status is exactly "ACTIVE".
 */
public final class ActiveStatusCheck extends SuspendingBlock implements TwoArgSuspendFunction {
    public final PartnerLink2 subscription;
    public final AppViewModel viewModel;
    public final State uiState;

    public ActiveStatusCheck(PartnerLink2 subscription, AppViewModel model, State state, Continuation2 completion) {
        super(2, completion);
        this.subscription = subscription;
        this.viewModel = model;
        this.uiState = state;
    }

    /**
     * The incoming value is ignored. Each run gets a new block with the same captured fields.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        AppViewModel viewModel = this.viewModel;
        State uiState = this.uiState;
        return new ActiveStatusCheck(subscription, viewModel, uiState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body straight away and always returns Unit.
        ActiveStatusCheck check = (ActiveStatusCheck) create((CoroutineScope) scope, (Continuation2) completion);
        Unit2 result = Unit2.INSTANCE;
        check.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failed resume result is rethrown before any check.
        ResultChecks.throwOnFailure(value);
        if (((LoadingState) uiState.getValue()).loaded) {
            PartnerLink2 subscription = this.subscription;
            // A null subscription never sends a tip.
            if (ObjectsUtil2.areEqual(subscription != null ? subscription.getStatus() : null, "ACTIVE")) {
                viewModel.sendCycleTip();
            }
        }
        return Unit2.INSTANCE;
    }
}
