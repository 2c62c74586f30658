// For the bundled copy of ProcessLifecycleOwner (AppForegroundTracker): its report-fragment listener, which the served class keeps package-private.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ReportFragment;

/**
 * Receives the report fragment's start and resume calls and writes the owner's start count,
 * waiting flag and lifecycle directly.
 */
public final class ProcessInitializationListener implements ReportFragment.ActivityInitializationListener {
    private final AppForegroundTracker owner;

    public ProcessInitializationListener(AppForegroundTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
        AppForegroundTracker z = this.owner;
        // Only a start that lifts the count from 0 to 1 while a start is awaited moves the
        // lifecycle to ON_START; clearing the flag keeps later starts to counting.
        if (++z.startCount == 1 && z.awaitingStart) {
            z.tracker.handleLifecycleEvent(Lifecycle.Event.ON_START);
            z.awaitingStart = false;
        }
    }

    @Override
    public void onResume() {
        this.owner.activityResumed();
    }
}
