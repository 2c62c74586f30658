/*
 * Hosts LifecycleCallback components under string keys and relays the host fragment's lifecycle
 * events to them. Components enter the CounterBuffer registry through register and come back out
 * by key through findObserver. Each lifecycle override stores a numeric state code in the registry
 * and then calls the matching callback on every stored component, so a component can see the last
 * state reached. Activity results and dump output are forwarded the same way, and saved-state
 * bundles are handed to the registry for saving and restoring.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class CallbackFragment extends androidx.fragment.app.a implements FragmentCallbacks {
    
    /**
     * Owns every registered component in its providers map and the last lifecycle state code; all
     * overrides below read or write it.
     */
    public final CounterBuffer registry = new CounterBuffer((byte) 0, 12);

    public static final WeakHashMap sRetainedObservers = new WeakHashMap();

    @Override 
    public final void register(String str, LifecycleCallback lifecycleComponent) {
        registry.put(str, lifecycleComponent);
    }

    @Override 
    public final void k(int i, int i2, Intent intent) {
        // The superclass handler runs first, then each stored component gets the same request
        // code, result code and intent.
        super.k(i, i2, intent);
        
        Iterator it = ((Map) registry.providers).values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onActivityResult(i, i2, intent);
        }
    }

    @Override 
    public final void e(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        // Each component appends its own dump output after the superclass's, using the same prefix
        // and writer.
        super.e(str, fileDescriptor, printWriter, strArr);
        
        Iterator it = ((Map) registry.providers).values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).dump(str, fileDescriptor, printWriter, strArr);
        }
        
    }

    // Records the new lifecycle state and forwards it to every registered component
    @Override 
    public final void u() {
        this.n0 = true;
        CounterBuffer counterBuffer = registry;
        // Code 2 goes with onStart; the other overrides write 3 with onResume, 4 with onStop and 5
        // with onDestroy, always before the callbacks run.
        counterBuffer.state = 2;
        
        Iterator it = ((Map) counterBuffer.providers).values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStart();
        }
    }

    @Override 
    public final void v() {
        this.n0 = true;
        CounterBuffer counterBuffer = registry;
        counterBuffer.state = 4;
        
        Iterator it = ((Map) counterBuffer.providers).values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onStop();
        }
    }

    @Override 
    public final void s() {
        this.n0 = true;
        CounterBuffer counterBuffer = registry;
        counterBuffer.state = 3;
        
        Iterator it = ((Map) counterBuffer.providers).values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onResume();
        }
    }

    @Override 
    public final void o() {
        this.n0 = true;
        CounterBuffer counterBuffer = registry;
        counterBuffer.state = 5;
        
        Iterator it = ((Map) counterBuffer.providers).values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).onDestroy();
        }
    }

    @Override 
    public final void m(Bundle bundle) {
        super.m(bundle);
        // The superclass sees the bundle first, then the registry restores its components' state
        // from it.
        registry.restoreState(bundle);
    }

    @Override 
    public final void t(Bundle bundle) {
        // Only the registry writes to the outgoing bundle here; no superclass call is made.
        registry.saveState(bundle);
    }

    @Override 
    public final LifecycleCallback findObserver(Class cls, String str) {
        // Class.cast returns null when no component is stored under the key, and throws
        // ClassCastException when the stored one is not of the requested type.
        return (LifecycleCallback) cls.cast(((Map) registry.providers).get(str));
    }

    @Override 
    public final Activity hostActivity() {
        FragmentHostAdapter fragmentHostAdapter = this.d0;
        // Until the adapter is set there is no host, so callers must handle a null activity.
        if (fragmentHostAdapter == null) {
            return null;
        }
        return fragmentHostAdapter.context;
    }
}
