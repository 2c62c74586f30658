/*
 * Task executor that funnels background work through one SerialExecutorImpl over the given
 * ExecutorService and exposes a coroutine dispatcher built on that same serial executor.
 * Main-thread work goes through a ThreadExecutor created with this object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ThreadDispatchers implements TaskExecutor {
    public ThreadDispatchers(ExecutorService service) {
        this.executor = new SerialExecutorImpl(service);
        // Built from the serial executor rather than the raw service, so coroutines on it go
        // through the same executor as execute.
        this.dispatcher = ExecutorsKt.from(this.executor);
    }

    /**
     * Field initializers run before the constructor body, so mainHandler and callback exist before
     * executor is assigned.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ThreadExecutor callback = new ThreadExecutor(this);
    public final CoroutineDispatcher dispatcher;
    public final SerialExecutorImpl executor;

    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        // Hands out the ThreadExecutor built for this instance; each call returns the same object.
        return this.callback;
    }

    @Override
    public final SerialExecutorImpl getSerialTaskExecutor() {
        return this.executor;
    }
}
