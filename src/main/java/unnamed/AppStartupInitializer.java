/*
 * Coroutine body that loads the UI state for a captured Context from AppStore and publishes it to
 * AppStore.state. It then sets AppStore.ready to true and finally applies the state. create copies
 * the context into a fresh instance, and invoke runs that instance once with Unit.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AppStartupInitializer extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;

    public AppStartupInitializer(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppStartupInitializer(this.$context, continuation);
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStartupInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure, before any store is touched.
        ResultKt.throwOnFailure(value);
        AppStore appStore = AppStore.INSTANCE;
        Context context = this.$context;
        AppUiState appUiState = AppStore.loadUiState(context);
        // The state is stored before ready turns true, so anything reacting to ready already finds
        // the loaded state.
        AppStore.state.setValue(appUiState);
        AppStore.ready.setValue(true);
        AppStore.applyUiState(context, null, appUiState);
        return Unit.INSTANCE;
    }
}
