/*
 * Keeps the shared AppForegroundTracker's activity counts in step with activity lifecycle events.
 * A ResumedStartedCallbacks is registered on each activity before it is created and counts starts
 * and resumes, while this class counts pauses and stops. Both classes change the same tracker
 * fields, resumeCount, startCount, awaitingResume and awaitingStart, so the counts stay correct
 * only while every activity passes through both sets of callbacks.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ReportFragment;

public final class ProcessLifecycleCallbacks extends ActivityLifecycleCallbacksAdapter {
    final AppForegroundTracker tracker;

    public ProcessLifecycleCallbacks(AppForegroundTracker appForegroundTracker) {
        this.tracker = appForegroundTracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Below API 29 the report fragment is looked up by its tag and given the tracker's
        // callback; it must already be attached, or the call on the null result throws
        // NullPointerException.
        if (Build.VERSION.SDK_INT < 29) {
            ReportFragment.Companion.getClass();
            ((ReportFragment) activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).setProcessListener(this.tracker.callback);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        AppForegroundTracker z = this.tracker;
        int i = z.resumeCount - 1;
        z.resumeCount = i;
        // When the last resumed activity pauses, the pending task is posted with a 700 ms delay
        // rather than run at once.
        if (i == 0) {
            z.handler.postDelayed(z.pendingTask, 700L);
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Registering on the activity itself sends its post-started and post-resumed events to the
        // same tracker; this pre-create hook exists only from API 29.
        activity.registerActivityLifecycleCallbacks(new ResumedStartedCallbacks(this.tracker));
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        AppForegroundTracker z = this.tracker;
        int i = z.startCount - 1;
        z.startCount = i;
        // ON_STOP fires only when the last activity stops after the pause was sent. Setting awaitingStart lets
        // the next start send ON_START again.
        if (i == 0 && z.awaitingResume) {
            z.tracker.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            z.awaitingStart = true;
        }
    }
}
