package unnamed;

import com.google.common.base.Objects;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collection view over a map whose behaviour is picked by viewType at every call. Any value other
 * than 0, 1 or 2 takes the default branch and is treated as a ValueMap view.
 */
public final class MapCollectionView extends AbstractCollection {
    public final int viewType; // 0 and 2 view a MultiValueMap, 1 and 3 a ValueMap
    public final AbstractMap map;

    public MapCollectionView(AbstractMap map, int viewType) {
        this.viewType = viewType;
        this.map = map;
    }

    @Override
    public final void clear() {
        // Every view type clears the whole underlying map, not only what this view shows.
        switch (this.viewType) {
            case 0:
                ((MultiValueMap) map).clear();
                break;
            case 1:
                ((ValueMap) map).clear();
                break;
            case 2:
                ((MultiValueMap) map).clear();
                break;
            default:
                ((ValueMap) map).clear();
                break;
        }
    }

    @Override
    public boolean contains(Object obj) {
        boolean result;
        // ValueMap views answer through containsValue. Types 0 and 2 fall back to
        // AbstractCollection.contains, which walks iterator() and costs linear time.
        switch (this.viewType) {
            case 1:
                result = ((ValueMap) map).containsValue(obj);
                break;
            case 3:
                result = ((ValueMap) map).containsValue(obj);
                break;
            default:
                result = super.contains(obj);
                break;
        }
        return result;
    }

    @Override
    public boolean isEmpty() {
        boolean result;
        // The fallback AbstractCollection.isEmpty reads size(), and size() below always reports
        // the full map size.
        switch (this.viewType) {
            case 1:
                result = ((ValueMap) map).isEmpty();
                break;
            case 3:
                result = ((ValueMap) map).isEmpty();
                break;
            default:
                result = super.isEmpty();
                break;
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator;

        switch (this.viewType) {
            case 0:
                // When the multi-value map exposes a backing map, its values are iterated
                // directly. Otherwise a MultiValueIterator walks the map itself. Types 0 and 2
                // differ only in this fallback.
                Map backing = ((MultiValueMap) map).backingMap();
                if (backing != null) {
                    Collection values = backing.values();
                    iterator = values.iterator();
                } else {
                    iterator = new MultiValueIterator((MultiValueMap) this.map, 2);
                }
                return iterator;
            case 1:
                // Values are read through the entry set. Types 1 and 3 differ only in the mode
                // number passed to EntryMappingIterator: 2 here, 3 below.
                Iterator entryIterator = ((ValueMap) this.map).entrySet().iterator();
                EntryMappingIterator valueIterator = new EntryMappingIterator(entryIterator, 2);
                return valueIterator;
            case 2:
                Map backingMap = ((MultiValueMap) this.map).backingMap();
                if (backingMap != null) {
                    Collection values = backingMap.values();
                    iterator = values.iterator();
                } else {
                    iterator = new IndexedElementAccessor((MultiValueMap) this.map, 2);
                }
                return iterator;
            default:
                Iterator entryIterator2 = ((ValueMap) this.map).entrySet().iterator();
                EntryMappingIterator valueIterator2 = new EntryMappingIterator(entryIterator2, 3);
                return valueIterator2;
        }
    }

    @Override
    public boolean remove(Object obj) {
        boolean result;
        switch (this.viewType) {
            case 1:
                // The iterator-based removal is tried first. If the view rejects it with
                // UnsupportedOperationException, only the first entry whose value matches is
                // removed, by key. The result is false when no entry matches, and a null obj is
                // compared through ObjectEquality.equal.
                try {
                    result = super.remove(obj);
                } catch (UnsupportedOperationException ignored) {
                    // the view rejects removal, so remove the first entry holding the value by its key
                    ValueMap multiValueMap = (ValueMap) this.map;

                    Iterator entryIterator = multiValueMap.entrySet().iterator();
                    while (true) {
                        if (!entryIterator.hasNext()) {
                            result = false;
                            break;
                        }

                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        if (Intrinsics.areEqual(obj, entry.getValue())) {
                            multiValueMap.remove(entry.getKey());
                            result = true;
                            break;
                        }
                    }
                }
                break;
            case 3:
                try {
                    // Same fallback as type 1, but the values are compared with
                    // Objects.equal.
                    result = super.remove(obj);
                } catch (UnsupportedOperationException ignored) {
                    // the view rejects removal, so remove the first entry holding the value by its key
                    ValueMap multiValueMap = (ValueMap) this.map;

                    Iterator entryIterator = multiValueMap.entrySet().iterator();
                    while (true) {
                        if (!entryIterator.hasNext()) {
                            result = false;
                            break;
                        }

                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        if (Objects.equal(obj, entry.getValue())) {
                            multiValueMap.remove(entry.getKey());
                            result = true;
                            break;
                        }
                    }
                }
                break;
            default:
                result = super.remove(obj);
                break;
        }
        return result;
    }

    @Override
    public boolean removeAll(Collection collection) {
        boolean result;
        switch (this.viewType) {
            case 1:
                try {
                    // throw null raises NullPointerException for a null argument, so the fallback
                    // never runs with a null collection.
                    if (collection == null) {
                        throw null;
                    }
                    result = super.removeAll(collection);
                } catch (UnsupportedOperationException ignored) {
                    // Collects the keys of every entry whose value is in the collection. A HashSet
                    // is used so duplicate values sharing a key are counted once.
                    Set obj2 = new HashSet();

                    ValueMap multiValueMap = (ValueMap) this.map;
                    Set entrySet = multiValueMap.entrySet();

                    Iterator entryIterator = entrySet.iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        boolean contains = collection.contains(entry.getValue());
                        if (contains) {
                            Object key = entry.getKey();
                            obj2.add(key);
                        }
                    }
                    KeyCollectionSource mapKeyView = (KeyCollectionSource) multiValueMap.source;
                    Set set = mapKeyView.keys();
                    // Returns true only if the source's key set changed.
                    result = set.removeAll(obj2);
                }
                break;
            case 3:
                try {
                    if (collection == null) {
                        throw null;
                    }
                    result = super.removeAll(collection);
                } catch (UnsupportedOperationException ignored) {
                    Set obj2 = new HashSet();

                    ValueMap multiValueMap = (ValueMap) this.map;
                    Set entrySet = multiValueMap.entrySet();

                    Iterator entryIterator = entrySet.iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        boolean contains = collection.contains(entry.getValue());
                        if (contains) {
                            Object key = entry.getKey();
                            obj2.add(key);
                        }
                    }
                    ValueCollectionSource mapValueView = (ValueCollectionSource) multiValueMap.source;
                    Collection collection2 = mapValueView.values();
                    result = collection2.removeAll(obj2);
                }
                break;
            default:
                result = super.removeAll(collection);
                break;
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection collection) {
        boolean result;
        switch (this.viewType) {
            case 1:
                try {
                    // Same null rule as removeAll.
                    if (collection == null) {
                        throw null;
                    }
                    result = super.retainAll(collection);
                } catch (UnsupportedOperationException ignored) {
                    // Keys of entries whose value is in the collection are kept. retainAll on the
                    // key set drops every other key and returns true if any was dropped.
                    Set obj2 = new HashSet();

                    ValueMap multiValueMap = (ValueMap) this.map;
                    Set entrySet = multiValueMap.entrySet();

                    Iterator entryIterator = entrySet.iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        boolean contains = collection.contains(entry.getValue());
                        if (contains) {
                            Object key = entry.getKey();
                            obj2.add(key);
                        }
                    }
                    KeyCollectionSource mapKeyView = (KeyCollectionSource) multiValueMap.source;
                    Set set = mapKeyView.keys();
                    result = set.retainAll(obj2);
                }
                break;
            case 3:
                try {
                    if (collection == null) {
                        throw null;
                    }
                    result = super.retainAll(collection);
                } catch (UnsupportedOperationException ignored) {
                    Set obj2 = new HashSet();

                    ValueMap multiValueMap = (ValueMap) this.map;
                    Set entrySet = multiValueMap.entrySet();

                    Iterator entryIterator = entrySet.iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        boolean contains = collection.contains(entry.getValue());
                        if (contains) {
                            Object key = entry.getKey();
                            obj2.add(key);
                        }
                    }
                    ValueCollectionSource mapValueView = (ValueCollectionSource) multiValueMap.source;
                    Collection collection2 = mapValueView.values();
                    result = collection2.retainAll(obj2);
                }
                break;
            default:
                result = super.retainAll(collection);
                break;
        }
        return result;
    }

    @Override
    public final int size() {
        switch (this.viewType) {
            case 0:
                return ((MultiValueMap) map).size();
            case 1:
                return ((ValueMap) map).size();
            case 2:
                return ((MultiValueMap) map).size();
            default:
                return ((ValueMap) map).size();
        }
    }

    /**
     * Builds the same view as the two-argument constructor.
     */
    public MapCollectionView(AbstractMap map, int viewType, boolean flag) {
        this.viewType = viewType;
        this.map = map;
    }
}
