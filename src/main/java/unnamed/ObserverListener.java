package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

/**
 * Keeps a dialog entry in the visible list while its lifecycle is started: added on ON_START,
 * removed on ON_STOP. When inspecting, the entry is shown on any event.
 */
public final class ObserverListener implements LifecycleEventObserver {
    public final NavBackStackEntry entry;
    public final List visibleEntries;
    public final boolean inspecting;

    public ObserverListener(NavBackStackEntry entry, List visibleEntries, boolean inspecting) {
        this.entry = entry;
        this.visibleEntries = visibleEntries;
        this.inspecting = inspecting;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.inspecting && !this.visibleEntries.contains(this.entry)) {
            this.visibleEntries.add(this.entry);
        }
        if (event == Lifecycle.Event.ON_START && !this.visibleEntries.contains(this.entry)) {
            this.visibleEntries.add(this.entry);
        }
        if (event == Lifecycle.Event.ON_STOP) {
            this.visibleEntries.remove(this.entry);
        }
    }
}
