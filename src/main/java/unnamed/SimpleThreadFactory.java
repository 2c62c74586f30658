// For the bundled copy of LiveKit's RTC thread utilities (RtcDispatcher): the library's thread factory
// is a private anonymous class; kind 4, the RTC threads, is the one the copy asks for.
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class SimpleThreadFactory implements ThreadFactory {
    public final int kind;
    public final AtomicInteger idGenerator = new AtomicInteger(0);

    public SimpleThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("LK_RTC_THREAD_" + idGenerator.incrementAndGet());
        return thread;
    }
}
