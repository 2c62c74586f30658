/*
 * Cleanup step for a disposable effect: it unregisters a lifecycle observer from its owner. When
 * time tracking is on and the screen is still marked visible, it also moves
 * ComponentToggler.lastToggleTime to the current elapsed time, unless that time is zero.
 */
package unnamed;

import android.os.SystemClock;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverHandle implements DisposableEffectResult {
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;
    public final boolean trackTime;
    public final MutableState visible;

    public LifecycleObserverHandle(LifecycleOwner lifecycleProvider, LifecycleEventObserver screenObserver, boolean z, MutableState mutableState) {
        this.owner = lifecycleProvider;
        this.observer = screenObserver;
        this.trackTime = z;
        this.visible = mutableState;
    }

    @Override
    public final void dispose() {
        this.owner.getLifecycle().removeObserver(this.observer);
        // The visible state is cast straight to Boolean, so it must hold a non-null Boolean here.
        if (this.trackTime && ((Boolean) this.visible.getValue()).booleanValue()) {
            long j2 = ComponentToggler.lastToggleTime;
            // Zero is left as it is, so an unset toggle time stays unset rather than being started
            // here.
            if (j2 != 0) {
                ComponentToggler.lastToggleTime = SystemClock.elapsedRealtime();
            }
        }
    }
}
