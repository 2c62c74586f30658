// For the bundled copy of Guava's CompactHashMap views (MapView, its entry and key sets; MapEntryView, its entry;
// IndexedElementAccessor, its iterator; MapCollectionView, its values): the served guava 31.1-android keeps
// CompactHashMap and all the members the views call package-private or private. Entries lie in insertion order in keys
// and values; table holds each bucket's first entry and next links the entries of a bucket (both as index + 1, 0 ending
// a chain). Only what the copy's callers use; no hash-flooding delegate is built, so backingMap() is always null.
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MultiValueMap extends AbstractMap {
    /** What removeKey returns for a key that is not in the map. */
    public static final Object ABSENT = new Object();
    /** The copy reads this under a second name; it is ABSENT. */
    public static final Object SENTINEL = ABSENT;

    public transient Object table;
    public transient int[] next;
    public transient Object[] keys;
    public transient Object[] values;
    public transient int count;
    /** Changes on every insertion or removal, so that iterators can tell the map changed under them. */
    public transient int modCount;

    static int hash(Object key) {
        int h = Objects.hashCode(key);
        return h ^ (h >>> 16);
    }

    public final Map backingMap() {
        return null;
    }

    public final Map getBackingMap() {
        return backingMap();
    }

    public final boolean hasTable() {
        return table != null;
    }

    /** The mask that a key's hash is reduced with to pick its bucket in table. */
    public final int getHashCode() {
        return ((int[]) table).length - 1;
    }

    public final Object[] keysArray() {
        return keys;
    }

    public final Object[] getKeys() {
        return keys;
    }

    public final Object[] valuesArray() {
        return values;
    }

    public final Object[] getValues() {
        return values;
    }

    public final int[] getNext() {
        return next;
    }

    public final int indexOf(Object key) {
        if (table == null) {
            return -1;
        }
        int[] heads = (int[]) table;
        for (int link = heads[hash(key) & (heads.length - 1)]; link != 0; link = next[link - 1]) {
            if (Objects.equals(keys[link - 1], key)) {
                return link - 1;
            }
        }
        return -1;
    }

    @Override
    public final Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index != -1) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (table == null) {
            resize(4);
        } else if (count == keys.length) {
            resize(keys.length * 2);
        }
        int[] heads = (int[]) table;
        int bucket = hash(key) & (heads.length - 1);
        keys[count] = key;
        values[count] = value;
        next[count] = heads[bucket];
        heads[bucket] = count + 1;
        count++;
        modCount++;
        return null;
    }

    private void resize(int capacity) {
        keys = keys == null ? new Object[capacity] : Arrays.copyOf(keys, capacity);
        values = values == null ? new Object[capacity] : Arrays.copyOf(values, capacity);
        next = next == null ? new int[capacity] : Arrays.copyOf(next, capacity);
        int[] heads = new int[capacity];
        for (int i = 0; i < count; i++) {
            int bucket = hash(keys[i]) & (capacity - 1);
            next[i] = heads[bucket];
            heads[bucket] = i + 1;
        }
        table = heads;
    }

    /**
     * Fills the slot of an entry already unlinked from its bucket with the last entry, so that the entries stay
     * packed; the caller then lowers count.
     */
    public final void removeAt(int index, int mask) {
        int last = count - 1;
        if (index < last) {
            int[] heads = (int[]) table;
            int bucket = hash(keys[last]) & mask;
            if (heads[bucket] == last + 1) {
                heads[bucket] = index + 1;
            } else {
                int link = heads[bucket];
                while (next[link - 1] != last + 1) {
                    link = next[link - 1];
                }
                next[link - 1] = index + 1;
            }
            keys[index] = keys[last];
            values[index] = values[last];
            next[index] = next[last];
        }
        keys[last] = null;
        values[last] = null;
        next[last] = 0;
    }

    /** Removes the key's entry and returns its value, or ABSENT when the key is not in the map. */
    public final Object removeKey(Object key) {
        int index = indexOf(key);
        if (index == -1) {
            return ABSENT;
        }
        Object old = values[index];
        int mask = getHashCode();
        HashTableOps.removeEntry(key, old, mask, table, keys, next, values);
        removeAt(index, mask);
        count--;
        modCount++;
        return old;
    }

    @Override
    public final Object remove(Object key) {
        Object old = removeKey(key);
        return old == ABSENT ? null : old;
    }

    @Override
    public final boolean containsKey(Object key) {
        return indexOf(key) != -1;
    }

    @Override
    public final Object get(Object key) {
        int index = indexOf(key);
        return index == -1 ? null : values[index];
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final void clear() {
        if (table == null) {
            return;
        }
        Arrays.fill(keys, 0, count, null);
        Arrays.fill(values, 0, count, null);
        Arrays.fill(next, 0, count, 0);
        Arrays.fill((int[]) table, 0);
        count = 0;
        modCount++;
    }

    @Override
    public final Set entrySet() {
        return new MapView(this, 0);
    }

    @Override
    public final Set keySet() {
        return new MapView(this, 1);
    }

    @Override
    public final Collection values() {
        return new MapCollectionView(this, 2);
    }
}
