package unnamed;

import android.content.Context;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that loads headache entries for the captured context without ever suspending.
 */
public final class WarmUpCacheContinuation extends CoroutineLambda implements TwoArgSuspendFunction {
    public final Context $context;

    public WarmUpCacheContinuation(Context context, CoroutineContinuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        return new WarmUpCacheContinuation(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new instance with the same context. The scope argument is cast but
        // not kept.
        WarmUpCacheContinuation headacheRepository$warmUpCache$1 = (WarmUpCacheContinuation) create((CoroutineScope) coroutineScope, (CoroutineContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        headacheRepository$warmUpCache$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown before anything loads.
        ResultSupport.throwOnFailure(obj);
        List entries = HeadacheRepository.entries;
        HeadacheRepository.loadEntries(this.$context);
        return UnitValue.INSTANCE;
    }
}
