// For the bundled copy of ProcessLifecycleOwner (AppForegroundTracker): its delayed pause runnable, which the served class keeps private.
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class DelayedPauseRunnable implements Runnable {
    private final AppForegroundTracker owner;

    public DelayedPauseRunnable(AppForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AppForegroundTracker z = this.owner;
        if (z.resumeCount == 0) {
            z.awaitingResume = true;
            z.tracker.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        if (z.startCount == 0 && z.awaitingResume) {
            z.tracker.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            z.awaitingStart = true;
        }
    }
}
