/*
 * Coroutine body that reads the settings state once. If onboarding is complete and the
 * controller's current route is exactly "onboarding", it navigates to "home". create builds a
 * fresh instance from the captured controller and state for each launch, and invoke runs that
 * instance's body at once.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.navigation.NavDestination;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

// Once onboarding is complete, moves from the onboarding screen to home.
public final class OnboardingRedirect extends SuspendLambda implements TwoArgSuspendFunction {
    public final ContextBridge startRoute;
    public final State settings;

    public OnboardingRedirect(ContextBridge contextBridge, State state, Continuation continuation) {
        super(2, continuation);
        this.startRoute = contextBridge;
        this.settings = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OnboardingRedirect(this.startRoute, this.settings, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        OnboardingRedirect redirect = (OnboardingRedirect) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend is called directly and does not suspend, so invoke returns Unit once the
        // body has finished.
        redirect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, instead of running the check.
        ResultKt.throwOnFailure(obj);
        if (((AppState) this.settings.getValue()).hasCompletedOnboarding) {
            ContextBridge selectionController = this.startRoute;
            NavDestination destination = selectionController.getCurrentDestination();
            // With no current destination the route is null, which does not match, so nothing
            // happens; any other route is also left alone.
            if (Intrinsics.areEqual(destination != null ? destination.getRoute() : null, "onboarding")) {
                selectionController.navigate("home", (kotlin.jvm.functions.Function1) new ComposeLambdaDispatcher(27));
            }
        }
        return Unit.INSTANCE;
    }
}
