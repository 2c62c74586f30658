// For the bundled copy of androidx.activity's context-available listener (ForwardingListener2): the served ComponentActivity keeps that listener's body private.
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public final class ComponentActivityLambdas {
    private ComponentActivityLambdas() {
    }

    /** Once a context is available: hands the result registry's saved state back to it. */
    public static void dispatch(ComponentActivity activity) {
        Bundle savedState = activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
        if (savedState != null) {
            activity.getActivityResultRegistry().onRestoreInstanceState(savedState);
        }
    }
}
