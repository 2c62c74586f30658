/*
 * Hosts keyed LifecycleCallback components inside a platform Fragment and relays the fragment's
 * lifecycle events to them. Components are registered and looked up by string key in the map held
 * by a CounterBuffer. onStart, onResume, onStop and onDestroy write a stage number into the
 * buffer's state and then call the matching method on every registered component. Create and
 * save-state dispatch is handed to the buffer itself. Each override calls super first, so the
 * platform fragment has handled the event before any component sees it.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleCallbackFragment extends Fragment implements FragmentCallbacks {
    /**
     * WeakHashMap keys do not keep their referents alive, so an entry disappears once its key is
     * otherwise unreachable.
     */
    public static final WeakHashMap activeFragments = new WeakHashMap();
    /**
     * Owns the key-to-component map that every forwarding method iterates, plus the stage value
     * that the lifecycle overrides set.
     */
    public final CounterBuffer lifecycleManager = new CounterBuffer((byte) 0, 12);

    @Override
    public final void addLifecycleComponent(String key, LifecycleCallback component) {
        this.lifecycleManager.addComponent(key, component);
    }

    @Override
    public final LifecycleCallback getLifecycleComponent(Class type, String key) {
        // Returns null when no component has this key, because Class.cast passes null through. A
        // component of another type makes cast throw ClassCastException.
        return (LifecycleCallback) type.cast(((Map) this.lifecycleManager.components).get(key));
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void dump(String p0, FileDescriptor p1, PrintWriter p2, String[] p3) {
        super.dump(p0, p1, p2, p3);
        // Forwards the same dump arguments to each registered component after the fragment's own
        // dump output.
        Iterator<LifecycleCallback> it = ((Map) this.lifecycleManager.components).values().iterator();
        while (it.hasNext()) {
            it.next().dump(p0, p1, p2, p3);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Iterator<LifecycleCallback> it = ((Map) this.lifecycleManager.components).values().iterator();
        while (it.hasNext()) {
            it.next().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the buffer's own dispatch method instead of a loop here, so whatever is recorded on
        // create is decided inside CounterBuffer.
        this.lifecycleManager.dispatchCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CounterBuffer lifecycleManager = this.lifecycleManager;
        // The stages written by these overrides are 2 after start, 3 after resume, 4 after stop
        // and 5 after destroy. Each value is stored before the components are notified, so the
        // buffer already holds the new stage while they run.
        lifecycleManager.state = 5;
        Iterator<LifecycleCallback> it = ((Map) lifecycleManager.components).values().iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CounterBuffer lifecycleManager = this.lifecycleManager;
        lifecycleManager.state = 3;
        Iterator<LifecycleCallback> it = ((Map) lifecycleManager.components).values().iterator();
        while (it.hasNext()) {
            it.next().onResume();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.lifecycleManager.dispatchSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        CounterBuffer lifecycleManager = this.lifecycleManager;
        lifecycleManager.state = 2;
        Iterator<LifecycleCallback> it = ((Map) lifecycleManager.components).values().iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        CounterBuffer lifecycleManager = this.lifecycleManager;
        lifecycleManager.state = 4;
        Iterator<LifecycleCallback> it = ((Map) lifecycleManager.components).values().iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }
}
