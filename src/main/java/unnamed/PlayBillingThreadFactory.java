/*
 * Thread factory with two behaviours picked by the constructor. Given a name string, it wraps each
 * task in a WrappedRunnable and gives every thread that exact name. Given a BillingClient, it
 * numbers threads "PlayBillingLibrary-1", "-2" and so on. Both modes take threads from the default
 * factory and then rename them.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    /**
     * 0 for the named mode, 1 for the numbered mode; newThread treats any value other than 0 as
     * numbered.
     */
    public final int mode;
    public final ThreadFactory defaultFactory;
    /**
     * A String in mode 0 and an AtomicInteger counter in mode 1; newThread casts it according to
     * mode.
     */
    public final Serializable state;

    public PlayBillingThreadFactory(BillingClient parent) {
        this.mode = 1;
        // The client is only checked for null and is not kept.
        Objects.requireNonNull(parent);
        this.defaultFactory = Executors.defaultThreadFactory();
        this.state = new AtomicInteger(1);
    }

    public PlayBillingThreadFactory(String namePrefix) {
        this.mode = 0;
        this.state = namePrefix;
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0 -> {
                WrappedRunnable wrappedRunnable = new WrappedRunnable(runnable, 3);
                Thread newThread = defaultFactory.newThread(wrappedRunnable);
                String str = (String) state;
                // Every thread from this factory gets the same name.
                newThread.setName(str);
                return newThread;
            }
            default -> {
                AtomicInteger atomicInteger = (AtomicInteger) state;
                Thread newThread2 = defaultFactory.newThread(runnable);
                StringBuilder sb = new StringBuilder();
                sb.append("PlayBillingLibrary-");
                // getAndIncrement keeps numbers unique across concurrent calls; the first thread
                // is PlayBillingLibrary-1, the next PlayBillingLibrary-2.
                sb.append(atomicInteger.getAndIncrement());
                newThread2.setName(sb.toString());
                return newThread2;
            }
        }
    }
}
