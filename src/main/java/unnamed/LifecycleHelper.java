/*
 * Android lifecycle helpers. One pushes an event into an activity's lifecycle registry, and the
 * other makes sure lifecycle events are reported for an activity.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class LifecycleHelper {
    /**
     * The parameter is a lifecycle event, not an observer. It is applied only when the activity
     * owns a LifecycleRegistry; otherwise the call does nothing.
     */
    public static void registerObserver(Activity activity, Lifecycle.Event lifecycleObserver) {
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(lifecycleObserver);
            }
        }
    }

    /** Installs the lifecycle callbacks and the headless report fragment on the activity. */
    public static void ensureLifecycleDispatch(Activity activity) {
        // On API 29 and above, activity lifecycle callbacks are registered on each call,
        // separately from the fragment check below.
        if (Build.VERSION.SDK_INT >= 29) {
            ReportFragment.LifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new ReportFragment.LifecycleCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps the report fragment to one instance per activity, even when this
        // method is called repeatedly.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit at once, so the fragment can be found by tag before this method
            // returns.
            fragmentManager.executePendingTransactions();
        }
    }
}
