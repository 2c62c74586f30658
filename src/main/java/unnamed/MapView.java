/*
 * Set view over a MultiValueMap: kind 0 exposes its entries and any other kind its keys. Each
 * query first calls getBackingMap; when that returns a Map, the call goes to that map's entrySet
 * or keySet. Otherwise it works on the MultiValueMap's own index lookup, value array and hash
 * table. clear and size act on the whole map in the same way for both kinds, and removals through
 * the view remove from the map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class MapView extends AbstractSet {
    public final int kind;
    public final MultiValueMap map;

    public MapView(MultiValueMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (this.kind) {
            case 0:
                MultiValueMap multiValueMap = this.map;
                Map delegateOrNull = multiValueMap.getBackingMap();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().contains(o);
                }
                // Without a backing map, an entry is contained only when indexOf finds its key and
                // the value stored at that index equals the entry's value; Intrinsics.areEqual
                // treats two nulls as equal.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    int indexOf = multiValueMap.indexOf(entry.getKey());
                    if (indexOf != -1 && Intrinsics.areEqual(multiValueMap.getValues()[indexOf], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                // The key view answers membership through containsKey.
                return this.map.containsKey(o);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                MultiValueMap multiValueMap = this.map;
                Map delegateOrNull = multiValueMap.getBackingMap();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().iterator();
                }
                // The int passed to IndexedElementAccessor selects entries (1) or keys (0).
                return new IndexedElementAccessor(multiValueMap, 1);
            default:
                MultiValueMap multiValueMap2 = this.map;
                Map delegateOrNull2 = multiValueMap2.getBackingMap();
                if (delegateOrNull2 != null) {
                    return delegateOrNull2.keySet().iterator();
                }
                return new IndexedElementAccessor(multiValueMap2, 0);
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch (this.kind) {
            case 0:
                MultiValueMap multiValueMap = this.map;
                Map delegateOrNull = multiValueMap.getBackingMap();
                if (delegateOrNull != null) {
                    return delegateOrNull.entrySet().remove(o);
                }
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    // With neither a backing map nor a table, no removal happens and the call
                    // returns false.
                    if (multiValueMap.hasTable()) {
                        int smearedHash = multiValueMap.getHashCode();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = multiValueMap.table;
                        Objects.requireNonNull(table);
                        // removeEntry receives the key, the value, the map's hash, its table and
                        // its key, next and value arrays; -1 means no matching entry was found and
                        // the map is left unchanged.
                        int removedIndex = HashTableOps.removeEntry(key, value, smearedHash, table, multiValueMap.getKeys(), multiValueMap.getNext(), multiValueMap.getValues());
                        if (removedIndex == -1) {
                            return false;
                        }
                        // After a hit, removeAt gets the index and the same hash, and this method
                        // then decrements count and raises modCount by 32 itself.
                        multiValueMap.removeAt(removedIndex, smearedHash);
                        multiValueMap.count--;
                        multiValueMap.modCount += 32;
                        return true;
                    }
                }
                return false;
            default:
                MultiValueMap multiValueMap2 = this.map;
                Map delegateOrNull2 = multiValueMap2.getBackingMap();
                if (delegateOrNull2 != null) {
                    return delegateOrNull2.keySet().remove(o);
                }
                // removeKey returns the ABSENT sentinel when the key was missing, so any other
                // result means a key was removed.
                return multiValueMap2.removeKey(o) != MultiValueMap.ABSENT;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
