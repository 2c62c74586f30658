/*
 * Provider that, on the first get, gathers the values of a set of providers into one concurrent
 * set. It then drops the providers and from then on serves a read-only view of that set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySetProvider implements com.google.firebase.inject.Provider {

    public volatile Set providers;
    public volatile Set values;

    @Override
    public final Object get() {
        // Uses double-checked locking: the volatile values field lets later calls skip the lock.
        // providers must be assigned before the first get.
        if (this.values == null) {
            synchronized (this) {
                if (this.values == null) {
                    this.values = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Iterator it = ((Set) this.providers).iterator();
                        while (it.hasNext()) {
                            this.values.add(((com.google.firebase.inject.Provider) it.next()).get());
                        }
                        this.providers = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.values);
    }
}
