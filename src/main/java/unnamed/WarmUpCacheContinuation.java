/*
 * Coroutine body that calls HeadacheRepository.loadEntries with the captured Context. invoke
 * builds a fresh instance through create and runs invokeSuspend once with Unit. It returns Unit
 * without suspending.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WarmUpCacheContinuation extends SuspendLambda implements TwoArgSuspendFunction {
    public final Context $context;

    public WarmUpCacheContinuation(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the context is copied into the new instance. The first argument is dropped.
        return new WarmUpCacheContinuation(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is only checked by the cast and is never kept.
        WarmUpCacheContinuation headacheRepository$warmUpCache$1 = (WarmUpCacheContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Object unit = UnitValue.INSTANCE;
        headacheRepository$warmUpCache$1.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed as the resume value is rethrown here, before any loading starts.
        ResultKt.throwOnFailure(obj);
        Object entries = HeadacheRepository.entries;
        HeadacheRepository.loadEntries(this.$context);
        return UnitValue.INSTANCE;
    }
}
