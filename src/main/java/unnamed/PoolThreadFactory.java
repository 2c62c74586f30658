// For the bundled copy of CameraX's CameraExecutor (ResizableExecutor): the library's thread factory is a private anonymous class; kind 0, the camera threads, is the one the copy asks for.
package unnamed;

import android.os.Process;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PoolThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger threadId = new AtomicInteger(0);

    public PoolThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY + Process.THREAD_PRIORITY_LESS_FAVORABLE);
            runnable.run();
        });
        thread.setPriority(Thread.NORM_PRIORITY + 2);
        thread.setName(String.format(Locale.US, "CameraX-core_camera_%d", threadId.getAndIncrement()));
        return thread;
    }
}
