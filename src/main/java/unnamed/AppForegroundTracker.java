/*
 * Tracks resumes across the process for a single shared LifecycleOwner whose LifecycleRegistry
 * receives lifecycle events. Only the resume that takes the count from 0 to 1 acts. It either
 * emits ON_RESUME when one is still awaited or cancels a pending delayed task on the handler.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.os.Handler;

/** Counts resumes and reports ON_RESUME to its lifecycle. */
public final class AppForegroundTracker implements LifecycleOwner {

    public static final AppForegroundTracker sInstance = new AppForegroundTracker();
    public int startCount;
    public int resumeCount;
    /**
     * Must be assigned before a first resume that finds awaitingResume false, or removeCallbacks
     * would throw NullPointerException.
     */
    public Handler handler;
    public boolean awaitingResume = true;
    public boolean awaitingStart = true;
    public final androidx.lifecycle.LifecycleRegistry tracker = new androidx.lifecycle.LifecycleRegistry(this);
    public final DelayedPauseRunnable pendingTask = new DelayedPauseRunnable(this);
    public final ProcessInitializationListener callback = new ProcessInitializationListener(this);

    public final void activityResumed() {
        // Overlapping resumes are ignored: the count going from 0 to 1 acts, but going from 1 to 2
        // does nothing.
        if (++this.resumeCount == 1) {
            if (this.awaitingResume) {
                this.tracker.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                // Cleared so the next first resume cancels pendingTask instead of sending
                // ON_RESUME again.
                this.awaitingResume = false;
            } else {
                this.handler.removeCallbacks(this.pendingTask);
            }
        }
    }

    @Override
    public final androidx.lifecycle.Lifecycle getLifecycle() {
        return this.tracker;
    }
}
