/*
 * Owns a store of keyed and unkeyed AutoCloseables and closes them when the holder is cleared.
 * addCloseable and getCloseable work on the keyed map under the store's lock. clearCloseables
 * marks the store closed, closes every stored resource and then calls the onCleared hook that
 * subclasses may override.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public abstract class CloseableHolder {
    public final CloseableStore closeables = new CloseableStore();

    public final void addCloseable(String key, AutoCloseable closeable) {
        CloseableStore closeableStore = closeables;
        if (closeableStore != null) {
            // Once the store is closed, a newly added resource is closed at once instead of being
            // kept.
            if (closeableStore.closed) {
                CloseableStore.closeQuietly(closeable);
                return;
            }
            AutoCloseable previous;
            synchronized (closeableStore.lock) {
                previous = (AutoCloseable) closeableStore.map.put(key, closeable);
            }
            CloseableStore.closeQuietly(previous);
        }
    }

    public final void clearCloseables() {
        CloseableStore closeableStore = closeables;
        if (closeableStore != null && !closeableStore.closed) {
            // The flag is set before anything is closed, so a later addCloseable closes its
            // argument rather than storing it.
            closeableStore.closed = true;
            synchronized (closeableStore.lock) {
                Iterator<AutoCloseable> it = closeableStore.map.values().iterator();
                while (it.hasNext()) {
                    CloseableStore.closeQuietly(it.next());
                }
                for (AutoCloseable autoCloseable : (Collection<AutoCloseable>) closeableStore.set) {
                    CloseableStore.closeQuietly(autoCloseable);
                }
                // Only the set is emptied; the map keeps its closed entries, so getCloseable can
                // still return them.
                closeableStore.set.clear();
            }
        }
        // onCleared runs on every call, even when the store was already closed.
        onCleared();
    }

    public void onCleared() {
    }

    public final AutoCloseable getCloseable(String key) {
        AutoCloseable closeable;
        CloseableStore closeableStore = closeables;
        if (closeableStore != null) {
            synchronized (closeableStore.lock) {
                closeable = (AutoCloseable) closeableStore.map.get(key);
            }
            return closeable;
        }
        return null;
    }
}
