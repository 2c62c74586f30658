/*
 * Counts started activities and passes resumes on to the shared AppForegroundTracker. The process
 * gets ON_START only when the started count goes from 0 to 1 while awaitingStart is set. The flag
 * is then cleared, so later starts do not send it again until a stop sets it.
 */
package unnamed;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;

public final class ResumedStartedCallbacks extends ActivityLifecycleCallbacksAdapter {
    final AppForegroundTracker tracker;

    public ResumedStartedCallbacks(AppForegroundTracker appForegroundTracker) {
        this.tracker = appForegroundTracker;
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        this.tracker.activityResumed();
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        AppForegroundTracker z = this.tracker;
        int i = z.startCount + 1;
        z.startCount = i;
        if (i == 1 && z.awaitingStart) {
            z.tracker.handleLifecycleEvent(Lifecycle.Event.ON_START);
            z.awaitingStart = false;
        }
    }
}
