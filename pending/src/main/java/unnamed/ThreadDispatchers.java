package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ThreadDispatchers {
    public ThreadDispatchers(ExecutorService service) {
        // The coroutine dispatcher wraps this same executor, so coroutine work and execute() calls
        // go to one place.
        this.executor = new SerialExecutor4(service);
        this.dispatcher = ExecutorsKt.from(this.executor);
    }

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ThreadExecutor callback = new ThreadExecutor(this);
    public final CoroutineDispatcher dispatcher;
    public final SerialExecutor4 executor;

    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
