/*
 * Holds a final lock object plus a mutable count and ScheduledFuture.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledTask {
    public int count;
    public ScheduledFuture future;
    public final Object lock;

    public ScheduledTask(Object obj) {
        this.lock = obj;
    }
}
