package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public abstract class RtcDispatcher {
    /**
     * One worker thread, so blocks queued here run one at a time, in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new SimpleThreadFactory(4));
    public static final ExecutorCoroutineDispatcher dispatcher = ExecutorsKt.from(RtcDispatcher.executor);

    // Runs the block directly when already on the RTC thread, otherwise queues it there.
    public static final void runOnRtcThread(FlagHolder2 featureFlagsApi, Function0 block) {
        // An enabled flag drops the block entirely; it is neither run nor queued.
        if (featureFlagsApi.isEnabled()) {
            return;
        }
        if (NumberParser.contains(Thread.currentThread().getName(), "LK_RTC_THREAD", false)) {
            block.invoke();
        } else {
            // The queued task checks the flag again when it runs, so enabling it after queuing
            // still skips the block.
            DispatchTask task = new DispatchTask(featureFlagsApi, block);
            executor.submit(task);
        }
    }

    public static final Object runScoped(FlagHolder2 featureFlags, ComposeBlock composable, Continuation continuation2) {
        return CoroutineScopeKt.coroutineScope(new ThreadAwareInvoker(featureFlags, composable, null), continuation2);
    }
}
