/*
 * Offers a lazily built shared LazyCache keyed by SettingsSource values, and a removeAll that
 * picks the cheaper direction for bulk removal from an ElementSet.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class ResourceCache {
    public static LazyCache cache;

    /**
     * The synchronized modifier and the inner block both lock ResourceCache.class, so two first
     * lookups cannot each build a cache. The cache is built with argument 2 on the first lookup.
     */
    public static synchronized TaskSourceWrapper lookup(String str) {
        SettingsSource settings = SettingsSource.builder(str).build();
        TaskSourceWrapper result;
        synchronized (ResourceCache.class) {
            if (cache == null) {
                cache = new LazyCache(2);
            }
            result = (TaskSourceWrapper) cache.get(settings);
        }
        return result;
    }

    public static boolean removeAll(ElementSet set, Collection collection) {
        // Throws NullPointerException on a null collection before any unwrapping.
        collection.getClass();
        if (collection instanceof DelegatingCollection) {
            collection = ((DelegatingCollection) collection).delegate();
        }

        // Only walk this set when the other collection is a larger set.
        if (!(collection instanceof Set) || collection.size() <= set.size()) {
            boolean changed = false;
            for (Object next : collection) {
                changed |= set.remove(next);
            }
            return changed;
        }
        // Example: with a 3-element set and a 100-element Set argument, this loop makes 3 contains
        // checks instead of 100 remove calls.
        boolean changed2 = false;
        Iterator iterator = set.iterator();
        collection.getClass();
        while (iterator.hasNext()) {
            if (collection.contains(iterator.next())) {
                iterator.remove();
                changed2 = true;
            }
        }
        return changed2;
    }
}
