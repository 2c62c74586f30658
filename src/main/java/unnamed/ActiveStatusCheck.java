/*
 * Runs a coroutine body that calls pushPartnerTip on the view model only when the current AppState
 * is loaded and the captured subscription's status is "ACTIVE". create makes a new instance with
 * the same captured subscription, view model and state, bound to a new continuation. invoke builds
 * that instance and runs invokeSuspend once with Unit, returning Unit. The body has no suspension
 * point, so it finishes within that single call.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveStatusCheck extends SuspendLambda implements TwoArgSuspendFunction {
    public final PartnerLinkDoc subscription;
    public final AppViewModel viewModel;
    public final State uiState;

    public ActiveStatusCheck(PartnerLinkDoc subscription, AppViewModel model, State state, Continuation completion) {
        super(2, completion);
        this.subscription = subscription;
        this.viewModel = model;
        this.uiState = state;
    }

    /**
     * The value argument, the coroutine scope, is not stored; only the three captured fields carry
     * over to the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        AppViewModel viewModel = this.viewModel;
        State uiState = this.uiState;
        return new ActiveStatusCheck(subscription, viewModel, uiState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ActiveStatusCheck check = (ActiveStatusCheck) create((CoroutineScope) scope, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        check.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        // The state is read when the body runs rather than when the instance is built, so the
        // check sees the latest AppState.
        if (((AppState) uiState.getValue()).loaded) {
            PartnerLinkDoc subscription = this.subscription;
            // A null subscription gives a null status, which never equals "ACTIVE", so no tip is
            // pushed.
            if (Intrinsics.areEqual(subscription != null ? subscription.getStatus() : null, "ACTIVE")) {
                PartnerCoachingNamesKt.pushPartnerTip(viewModel);
            }
        }
        return Unit.INSTANCE;
    }
}
