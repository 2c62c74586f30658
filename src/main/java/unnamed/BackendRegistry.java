/*
 * Creates transport backends by name and caches them, so each name is built at most once per
 * registry. getOrCreateBackend asks BackendFactoryProvider for a factory. It then builds the
 * backend from a CreationContext assembled from BackendConfig's application context and clocks,
 * and stores it.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistry {

    /**
     * Keyed by backend name; within this class only the synchronized method reads or writes it.
     */
    public final HashMap backendCache;
    public final BackendFactoryProvider factoryLookup;
    public final BackendConfig config;

    public BackendRegistry(Context application, BackendConfig config) {
        BackendFactoryProvider lookup = new BackendFactoryProvider(application);
        this.backendCache = new HashMap();
        this.factoryLookup = lookup;
        this.config = config;
    }

    /**
     * Synchronized so two threads asking for the same name cannot both create and cache a backend.
     */
    public final synchronized TransportBackend getOrCreateBackend(String backendName) {
        if (this.backendCache.containsKey(backendName)) {
            return (TransportBackend) this.backendCache.get(backendName);
        }
        CctBackendFactory factory = this.factoryLookup.createBackendFactory(backendName);
        // An unknown name returns null without caching, so every later call for it repeats the
        // factory lookup.
        if (factory == null) {
            return null;
        }
        BackendConfig cfg = this.config;
        CreationContext context = CreationContext.create(cfg.applicationContext, cfg.wallClock, cfg.monotonicClock, backendName);
        TransportBackend backend = factory.create(context);
        this.backendCache.put(backendName, backend);
        return backend;
    }
}
