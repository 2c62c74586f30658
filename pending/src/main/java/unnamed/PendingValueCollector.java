package unnamed;

import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that forwards a pending string once the session allows it.
 */
public final class PendingValueCollector extends SuspendBlock implements TwoArgSuspendFunction {
    public final AppViewModel $viewModel;
    public final OneArgFunction $setPending;
    public final State $pendingState;
    public final State $sessionState;

    public PendingValueCollector(final AppViewModel $viewModel, final OneArgFunction $setPending, final State $pendingState, final State $sessionState, final CoroutineContinuation $completion) {
        super(2, $completion);
        this.$viewModel = $viewModel;
        this.$setPending = $setPending;
        this.$pendingState = $pendingState;
        this.$sessionState = $sessionState;
    }

    @Override
    public final CoroutineContinuation create(final Object value, final CoroutineContinuation completion) {
        final State $pendingState = this.$pendingState;
        final State $sessionState = this.$sessionState;
        // Each run gets a fresh instance carrying the same captured states and callback.
        return new PendingValueCollector(this.$viewModel, this.$setPending, $pendingState, $sessionState, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PendingValueCollector)this.create((CoroutineScope)o, (CoroutineContinuation)o2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // A failed result passed in on resume is rethrown here before any state is read.
        ResultChecks.throwIfFailure($result);
        final PendingSlot pending = NavigationDataCache.PENDING;
        final String value = (String) this.$pendingState.getValue();
        final UnitResult done = UnitResult.INSTANCE;
        // No pending value, nothing to do.
        if (value == null) {
            return done;
        }
        // the pending value is only handed on once onboarding is complete
        if (!((UiState) this.$sessionState.getValue()).hasCompletedOnboarding) {
            return done;
        }
        // returningToListen is cleared before the pending value is passed on.
        this.$viewModel.returningToListen.setValue(null);
        this.$setPending.invoke(value);
        return done;
    }
}
