/*
 * A coroutine body that, once started, passes a pending string to a setter after onboarding is
 * finished. create copies the four captured references into a new instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend right away. The body never
 * suspends, so each run finishes in one pass and returns Unit. It reads both states only at that
 * moment and does nothing when the pending value is null.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.alvalio.app.data.AppViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PendingValueCollector extends SuspendLambda implements TwoArgSuspendFunction {
    public final AppViewModel $viewModel;
    public final Function1 $setPending;
    public final State $pendingState;
    public final State $sessionState;

    public PendingValueCollector(final AppViewModel $viewModel, final Function1 $setPending, final State $pendingState, final State $sessionState, final Continuation $completion) {
        super(2, $completion);
        this.$viewModel = $viewModel;
        this.$setPending = $setPending;
        this.$pendingState = $pendingState;
        this.$sessionState = $sessionState;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        final State $pendingState = this.$pendingState;
        final State $sessionState = this.$sessionState;
        return new PendingValueCollector(this.$viewModel, this.$setPending, $pendingState, $sessionState, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PendingValueCollector)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // Rethrows the failure carried by the resume result, if there is one, before any state is
        // read.
        ResultKt.throwOnFailure($result);
        final PendingSlot pending = NavigationDataCache.PENDING;
        final String value = (String) this.$pendingState.getValue();
        final Unit done = Unit.INSTANCE;
        if (value == null) {
            return done;
        }
        // the pending value is only handed on once onboarding is complete
        if (!((AppState) this.$sessionState.getValue()).hasCompletedOnboarding) {
            return done;
        }
        // Cleared only on the path where a value is passed on, and before setPending receives it.
        this.$viewModel.returningToListen.setValue(null);
        this.$setPending.invoke(value);
        return done;
    }
}
