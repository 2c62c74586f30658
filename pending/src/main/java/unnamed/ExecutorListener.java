/*
 * Adapts a result callback: each result is cast to a ResultEvent and run later on the executor
 * given at construction, wrapped in a SwitchRunnable with this listener.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorListener implements ResultCallback6 {
    /**
     * Starts true when the listener is created.
     */
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final CallHandler listener;

    public ExecutorListener(Executor executor, CallHandler listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        // Throws ClassCastException if the result is not a ResultEvent.
        ResultEvent response = (ResultEvent) result;
        SwitchRunnable task = new SwitchRunnable(8, this, response);
        executor.execute(task);
    }
}
