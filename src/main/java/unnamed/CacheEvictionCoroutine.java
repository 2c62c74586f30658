/*
 * Coroutine body that clears the place cache. It evicts the in-memory LRU cache, clears the
 * results collection and then deletes the cache directory on disk. create copies the context into
 * a new instance bound to the given scope. invoke builds that instance, runs its body at once and
 * returns Unit.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CacheEvictionCoroutine extends SuspendLambda implements TwoArgSuspendFunction {
    public Object scope;
    public final Context context;

    public CacheEvictionCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        CacheEvictionCoroutine coroutine = new CacheEvictionCoroutine(this.context, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CacheEvictionCoroutine coroutine = (CacheEvictionCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Rethrows if the resume value carries a failure, before any cache is touched.
        ResultKt.throwOnFailure(result);
        PlaceCache.memory.evictAll();
        PlaceCache.results.clear();
        Context context = this.context;
        // Failures while deleting files are swallowed, so the in-memory caches stay cleared even
        // when the disk deletion fails partway.
        try {
            LruCache cache = PlaceCache.memory;
            kotlin.io.FilesKt.deleteRecursively(PlaceCache.getCacheDir(context));
        } catch (Throwable t) {
            // Ignore exceptions during cache deletion
        }
        return Unit.INSTANCE;
    }
}
