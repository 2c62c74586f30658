/*
 * Exposes the keys of an androidx ArrayMap as a Set, with no storage of its own. Queries read the
 * map directly and removals delete whole entries, so the map and this view always agree.
 * Single-key and retain removals work by key index through indexOfKey, keyAt and removeAt, while
 * removeAll and clear delegate to the map.
 */
package unnamed;

import androidx.collection.ArrayMap;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

// Set view into a map: add/addAll are rejected; other mutations write through.
public final class MapKeySetView implements Set<Object> {

    public final ArrayMap map;

    public MapKeySetView(final ArrayMap channelDefaults) {
        super();
        map = channelDefaults;
    }

    @Override
    public final boolean add(final Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override
    public final boolean containsAll(final Collection collection) {
        // ArrayMap.containsAll checks the given elements against the map's keys.
        return map.containsAll(collection);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        try {
            final int size = map.size();
            final Set set = (Set) obj;
            // Equal size plus containment of every element decides equality. A
            // NullPointerException or ClassCastException thrown while probing the other set counts
            // as unequal.
            return size == set.size() && map.containsAll(set);
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Sums the key hashes, with null counting as 0, as the Set contract requires, so equal
        // sets of keys hash alike in any order.
        int hashCode = 0;
        for (int index = map.size() - 1; index >= 0; --index) {
            final Object element = map.keyAt(index);
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new SourceIterator2(map, 0);
    }

    @Override
    public final boolean remove(final Object obj) {
        final ArrayMap indexedMap = map;
        final int indexOfKey = indexedMap.indexOfKey(obj);
        if (indexOfKey >= 0) {
            // Removing a key drops its value from the map as well.
            indexedMap.removeAt(indexOfKey);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(final Collection collection) {
        return map.removeAll(collection);
    }

    @Override
    public final boolean retainAll(final Collection collection) {
        final ArrayMap indexedMap = map;
        final int mapSize = indexedMap.size();
        // Walking from the end keeps removeAt from shifting keys that are still to be visited. The
        // result is true only when at least one key was removed.
        for (int index = mapSize - 1; index >= 0; --index) {
            if (!collection.contains(indexedMap.keyAt(index))) {
                indexedMap.removeAt(index);
            }
        }
        return mapSize != indexedMap.size();
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final Object[] toArray() {
        final ArrayMap indexedMap = map;
        final int mapSize = indexedMap.size();
        final Object[] result = new Object[mapSize];
        for (int index = 0; index < mapSize; ++index) {
            result[index] = indexedMap.keyAt(index);
        }
        return result;
    }

    @Override
    public final Object[] toArray(final Object[] objArr) {
        final ArrayMap indexedMap = map;
        final int mapSize = indexedMap.size();
        // Reuses the caller's array when it is large enough. Otherwise it allocates an array of
        // the same component type, sized to the map.
        final Object[] output = objArr.length >= mapSize ? objArr : (Object[]) Array.newInstance(objArr.getClass().getComponentType(), mapSize);
        for (int index = 0; index < mapSize; ++index) {
            output[index] = indexedMap.keyAt(index);
        }
        if (output.length > mapSize) {
            // Following the Collection contract, a single null marks the end. With 3 keys and a
            // 5-slot array, slots 0 to 2 hold keys, slot 3 is null and slot 4 keeps its old value.
            output[mapSize] = null;
        }
        return output;
    }

}
