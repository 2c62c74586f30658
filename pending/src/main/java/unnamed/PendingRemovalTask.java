/*
 * Runnable that, while holding the tracker's lock, removes one work id from the tracker's
 * running-works map and, only when an entry was there, also removes that id's time-limit listener
 * and queues a TimeLimitTask on that listener's executor.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkTimer;
import java.util.Objects;

public final class PendingRemovalTask implements Runnable {
    public final TimerTracker manager;
    public final WorkGenerationalId workSpecId;

    public PendingRemovalTask(TimerTracker timerTracker, WorkGenerationalId workSpecId) {
        this.manager = timerTracker;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // Both removals sit inside one synchronized block, so other code locking the same object
        // sees either neither removal or both.
        synchronized (this.manager.lock) {
            // only notify the listener if the timer was still registered
            if (this.manager.runningWorks.remove(this.workSpecId) != null) {
                WorkTimer.TimeLimitExceededListener listener = (WorkTimer.TimeLimitExceededListener) this.manager.timeLimits.remove(this.workSpecId);
                if (listener != null) {
                    WorkGenerationalId id = this.workSpecId;
                    // The listener must be a TimeLimitHandler, otherwise this cast throws
                    // ClassCastException.
                    TimeLimitHandler handler = (TimeLimitHandler) listener;
                    Logger logger = Logger.get();
                    Objects.toString(id);
                    logger.getClass();
                    handler.executor.execute(new TimeLimitTask(handler, 0));
                }
            } else {
                Logger logger = Logger.get();
                this.workSpecId.toString();
                logger.getClass();
            }
        }
    }
}
