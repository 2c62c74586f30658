/*
 * Undoes a lifecycle registration when a Compose disposable effect is disposed. It always removes
 * the observer, and when session tracking was requested it also lowers the shared active-session
 * count and records the time when the count reaches zero.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import android.os.SystemClock;

import androidx.compose.runtime.DisposableEffectResult;

public final class TimedDisposable implements DisposableEffectResult {
    public final Lifecycle $handle;
    public final LifecycleCallback $listener;
    public final boolean $trackSession;

    public TimedDisposable(Lifecycle handle, LifecycleCallback listener, boolean trackSession) {
        this.$handle = handle;
        this.$listener = listener;
        this.$trackSession = trackSession;
    }

    @Override
    public final void dispose() {
        this.$handle.removeObserver(this.$listener);
        if (this.$trackSession) {
            // The count is floored at zero. From 1 it drops to 0 and the time is recorded; from 0
            // it stays 0 and the recorded time is refreshed again.
            int i = ActiveSessionTracker.activeCount - 1;
            if (i < 0) {
                i = 0;
            }
            ActiveSessionTracker.activeCount = i;
            if (i == 0) {
                ActiveSessionTracker.lastInactiveAt = SystemClock.elapsedRealtime();
            }
        }
    }
}
