/*
 * Reacts to lifecycle events for a HostActivity in one of two modes chosen at construction. In
 * mode 0 it cancels input events still pending on the window's decor view when the activity stops.
 * Any other mode forwards every event to HostActivity.onLifecycleEvent.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.view.View;
import android.view.Window;
import androidx.lifecycle.Lifecycle;

public final class StopInputCanceller implements LifecycleObserver2 {
    public final int mode;
    public final HostActivity activity;

    public StopInputCanceller(HostActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner provider, Lifecycle.Event event) {
        switch (mode) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = activity.getWindow();
                    // peekDecorView returns null if no decor view was created yet. Both null
                    // checks avoid forcing a view into existence just to cancel its input.
                    if (window != null) {
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                HostActivity.onLifecycleEvent(this.activity, event);
                return;
        }
    }
}
