package unnamed;

import java.util.HashMap;
import java.util.Objects;

/**
 * Both maps are guarded by lock.
 */
public final class TimerTracker {
    public final ValueHolder4 scheduler;
    public final HashMap runningWorks = new HashMap();
    public final HashMap timeLimits = new HashMap();
    public final Object lock = new Object();

    static {
        EnumCompanion.createTag("WorkTimer");
    }

    public TimerTracker(ValueHolder4 taskExecutor) {
        this.scheduler = taskExecutor;
    }

    /**
     * The time limit is removed only when the work was still present in runningWorks.
     */
    public final void stopWork(PendingRemovalTask pendingRemovalTask) {
        synchronized (this.lock) {
            if (((TimerEntry) this.runningWorks.remove(pendingRemovalTask)) != null) {
                EnumCompanion.getInstance();
                Objects.toString(pendingRemovalTask);
                this.timeLimits.remove(pendingRemovalTask);
            }
        }
    }
}
