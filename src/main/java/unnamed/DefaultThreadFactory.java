package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

// For the bundled copy of androidx.core's font request worker (FontRequestWorker): the served
// RequestExecutor.DefaultThreadFactory is private. Its threads take the given name and set the
// given process priority when they start.
public final class DefaultThreadFactory implements ThreadFactory {
    public final String threadName;
    public final int priority;

    public DefaultThreadFactory(String threadName, int priority) {
        this.threadName = threadName;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final int threadPriority = this.priority;
        return new Thread(runnable, this.threadName) {
            @Override
            public void run() {
                Process.setThreadPriority(threadPriority);
                super.run();
            }
        };
    }
}
