/*
 * Provides one shared single-thread executor, wrapped as a coroutine dispatcher, so work sent
 * through it runs one task at a time on a single thread. runScoped opens a coroutine scope that
 * runs a ThreadAwareInvoker built from the flags and block, and it suspends until all children
 * finish.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class RtcDispatcher {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new SimpleThreadFactory(4));
    public static final ExecutorCoroutineDispatcher dispatcher = ExecutorsKt.from(RtcDispatcher.executor);

    public static final Object runScoped(FlagHolder2 featureFlags, Function2 composable, Continuation continuation2) {
        return CoroutineScopeKt.coroutineScope(new ThreadAwareInvoker(featureFlags, composable), continuation2);
    }
}
