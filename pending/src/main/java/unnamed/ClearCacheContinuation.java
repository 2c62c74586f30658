package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs HealthHelperStore.loadState with the captured context and returns Unit without suspending.
 */
public final class ClearCacheContinuation extends CoroutineLambda implements TwoArgSuspendFunction {
    public final Context $context;

    public ClearCacheContinuation(Context context, CoroutineContinuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new ClearCacheContinuation(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance that shares the context. The scope is cast but not kept.
        ClearCacheContinuation healthHelper$clearCache$1 = (ClearCacheContinuation) create((CoroutineScope) coroutineScope, (CoroutineContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        healthHelper$clearCache$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before loading.
        ResultSupport.throwOnFailure(obj);
        HealthHelperStore store = HealthHelperStore.INSTANCE;
        HealthHelperStore.loadState(this.$context);
        return UnitValue.INSTANCE;
    }
}
