// The copy's MainThreadExecutor.sharedExecutor: androidx.arch.core's IO thread executor
// (ArchTaskExecutor.getIOThreadExecutor()), which runs each command on the disk IO pool.
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ThreadPool implements Executor {
    public final int kind;

    public ThreadPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        ArchTaskExecutor.getIOThreadExecutor().execute(command);
    }
}
