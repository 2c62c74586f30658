/*
 * Executor that hands each runnable to a wrapped ExecutorService when mode is 0, or otherwise
 * posts it to the main Handler of a ThreadDispatchers; the constructor shown always chooses the
 * handler.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ThreadExecutor extends Object implements Executor {

    /**
     * volatile, so a write on one thread is seen by later reads on other threads.
     */
    public static volatile ThreadExecutor mainInstance;

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0 -> ((ExecutorService) target).execute(runnable);
            default -> ((ThreadDispatchers) target).mainHandler.post(runnable);
        }
    }

    public final int mode;
    public final Object target;

    public ThreadExecutor(ThreadDispatchers dispatchers) {
        this.mode = 1;
        this.target = dispatchers;
    }
}
