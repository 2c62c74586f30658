/*
 * Lazily resolves one process-wide registry with double-checked locking on the volatile field: the
 * first caller reflectively asks the class held by RegistryLoader for its empty registry, else
 * uses a local registry with no extensions.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry2 {
    public static volatile ExtensionRegistry2 instance;
    public static final ExtensionRegistry2 EMPTY_REGISTRY = new ExtensionRegistry2();
    public final Map extensions = Collections.emptyMap();

    public static ExtensionRegistry2 getInstance() {
        RegistryDefaults defaults = RegistryDefaults.DEFAULTS;
        // Unlocked fast path: once instance is set, callers return it without synchronizing.
        ExtensionRegistry2 result = instance;
        if (result == null) {
            synchronized (ExtensionRegistry2.class) {
                // Re-read under the lock so only the first thread to get in performs the lookup.
                result = instance;
                if (result == null) {
                    // Prefer the empty registry of the full implementation when it is present
                    Class registryClass = RegistryLoader.registryClass;
                    result = null;
                    if (registryClass != null) {
                        try {
                            // Any exception from the lookup, the invocation or the cast is
                            // swallowed, leaving result null so the fallback below applies.
                            result = (ExtensionRegistry2) registryClass.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        } catch (Exception e) {
                        }
                    }
                    if (result == null) {
                        result = EMPTY_REGISTRY;
                    }
                    instance = result;
                }
            }
        }
        return result;
    }
}
