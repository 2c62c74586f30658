/*
 * Keeps two maps keyed by work item, one of running entries and one of time limits, both guarded
 * by the single lock object. stopWork removes an item from both maps under that lock, and clears
 * its time limit only when a running entry existed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;

public final class TimerTracker {
    public final ValueHolder4 scheduler;
    public final HashMap runningWorks = new HashMap();
    public final HashMap timeLimits = new HashMap();
    public final Object lock = new Object();

    static {
        androidx.work.Logger.tagWithPrefix("WorkTimer");
    }

    public TimerTracker(ValueHolder4 taskExecutor) {
        this.scheduler = taskExecutor;
    }

    public final void stopWork(PendingRemovalTask pendingRemovalTask) {
        synchronized (this.lock) {
            // The time-limit entry is kept when no running entry was removed.
            if (((Runnable) this.runningWorks.remove(pendingRemovalTask)) != null) {
                androidx.work.Logger.get();
                Objects.toString(pendingRemovalTask);
                this.timeLimits.remove(pendingRemovalTask);
            }
        }
    }
}
