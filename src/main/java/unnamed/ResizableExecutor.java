/*
 * Executor backed by a ThreadPoolExecutor whose core and maximum sizes are kept equal, starting at
 * one thread. Submitting tasks and replacing a shut-down pool both happen under lock, so execute
 * never submits to a pool while it is being swapped. The resize itself runs outside the lock, on
 * the pool read inside it.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ResizableExecutor implements Executor {
    public ThreadPoolExecutor executor;
    public final Object lock = new Object();
    /**
     * Shared by every instance, so all pools take their threads from one factory.
     */
    public static final PoolThreadFactory threadFactory = new PoolThreadFactory(0);

    public ResizableExecutor() {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
        threadPoolExecutor.setRejectedExecutionHandler(new RejectionHandler());
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Throws NullPointerException for a null task before the lock is taken.
        runnable.getClass();
        synchronized (this.lock) {
            this.executor.execute(runnable);
        }
    }

    /** Recreates the pool if it was shut down and sizes it to the number of distinct items. */
    public final void resizeForTasks(WorkBatch batch) {
        ThreadPoolExecutor threadPoolExecutor2;
        batch.getClass();
        synchronized (this.lock) {
            if (this.executor.isShutdown()) {
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
                threadPoolExecutor.setRejectedExecutionHandler(new RejectionHandler());
                this.executor = threadPoolExecutor;
            }
            threadPoolExecutor2 = this.executor;
        }
        // Duplicates count once: items [a, b, a] give two threads, and an empty batch still gets
        // one.
        int size = Math.max(1, new LinkedHashSet(batch.items).size());
        // The core size may never exceed the maximum, so shrink the core first.
        if (size < threadPoolExecutor2.getCorePoolSize()) {
            threadPoolExecutor2.setCorePoolSize(size);
            threadPoolExecutor2.setMaximumPoolSize(size);
        } else {
            // When growing, the maximum is raised first (for example from 1 to 6) so that the core
            // never goes above it.
            threadPoolExecutor2.setMaximumPoolSize(size);
            threadPoolExecutor2.setCorePoolSize(size);
        }
    }
}
