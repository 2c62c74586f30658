package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the saved UI state at startup and publishes it.
 */
public final class AppStartupInitializer extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;

    public AppStartupInitializer(Context context, Continuation2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // The CoroutineScope receiver is not kept; only the context carries over.
        return new AppStartupInitializer(this.$context, continuation);
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((AppStartupInitializer) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        AppComponents appComponents = AppComponents.INSTANCE;
        Context context = this.$context;
        AppUiState appUiState = AppComponents.loadUiState(context);
        // uiState is set before loaded becomes true, so anyone reacting to loaded already sees the
        // loaded state.
        AppComponents.uiState.setValue(appUiState);
        AppComponents.loaded.setValue(true);
        // Applied last, after both flows hold the new values.
        AppComponents.applyUiState(context, null, appUiState);
        return Unit2.INSTANCE;
    }
}
