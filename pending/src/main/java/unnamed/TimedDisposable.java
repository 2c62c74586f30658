package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.DisposableEffectResult;

public final class TimedDisposable implements DisposableEffectResult {
    public final ListenerBase $handle;
    public final LifecycleCallback $listener;
    public final boolean $trackSession;

    public TimedDisposable(ListenerBase handle, LifecycleCallback listener, boolean trackSession) {
        this.$handle = handle;
        this.$listener = listener;
        this.$trackSession = trackSession;
    }

    @Override
    public final void dispose() {
        this.$handle.onDetach(this.$listener);
        if (this.$trackSession) {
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
