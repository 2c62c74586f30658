/*
 * Coroutine body that reads the tile cache's bitmap cache and, only if that call succeeds, prunes
 * the tile cache for the held Context; it swallows any throwable, so the caller always gets Unit.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContextInitializer2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;
    public final Context context;

    public ContextInitializer2(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContextInitializer2 contextInitializer2 = new ContextInitializer2(this.context, continuation);
        contextInitializer2.scope = obj;
        return contextInitializer2;
    }

    /**
     * Builds a fresh instance bound to the given scope and runs its body directly; nothing in the
     * body suspends, so the work is done by the time Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextInitializer2 contextInitializer2 = (ContextInitializer2) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        contextInitializer2.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Rethrows if the coroutine was resumed with a failure, before any cache work starts.
        ResultKt.throwOnFailure(obj);
        try {
            BitmapSizeCache flows = TileCache.INSTANCE.getBitmapCache();
        } catch (Throwable unused) {
            return Unit.INSTANCE;
        }
        try {
            TileCache.INSTANCE.pruneTileCache(this.context);
        } catch (Throwable unused) {
        }
        return Unit.INSTANCE;
    }
}
