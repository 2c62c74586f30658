// MapCollectionView's kinds 1 and 3 (its default kind), with the imports only they use: no caller constructs them
// (MultiValueMap, the compact hash map, builds kind 2 for its values), and their lines name classes no file declares
// (ValueMap, KeyCollectionSource, EntryMappingIterator: the viewed maps and the entry iterator,
// names that the pending copies of Guava's multimap internals, AbstractMapView and AbstractFlatMap, share), so they
// can't compile.
package unnamed;

import com.google.common.base.Objects;
import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the ValueMap-backed behaviour for kinds 1 and 3 of the map view. Every method switches on
 * viewType and reads the viewed map through the map field, treating the map's values as the
 * collection's elements. Most members give both kinds the same body. The kinds differ in three
 * places: the argument passed to EntryMappingIterator, the equality used by the remove fallback,
 * and the key set that removeAll and retainAll edit.
 */
final class MapCollectionViewLibraryParts {
    /**
     * Both branches empty the whole viewed map, so clearing the values also drops every key.
     */
    public final void clear() {
        switch (this.viewType) {
            case 1:
                ((ValueMap) map).clear();
                break;
            default:
                ((ValueMap) map).clear();
                break;
        }
    }

    /**
     * Membership comes from the map's containsValue, with no walk through this view's iterator.
     */
    public boolean contains(Object obj) {
        switch (this.viewType) {
            case 1:
                result = ((ValueMap) map).containsValue(obj);
                break;
            case 3:
                result = ((ValueMap) map).containsValue(obj);
                break;
        }
    }

    /**
     * The view is empty exactly when the viewed map has no entries.
     */
    public boolean isEmpty() {
        switch (this.viewType) {
            case 1:
                result = ((ValueMap) map).isEmpty();
                break;
            case 3:
                result = ((ValueMap) map).isEmpty();
                break;
        }
    }

    /**
     * Walks the map's entry set and wraps that iterator in an EntryMappingIterator. Kind 1 passes
     * 2 as the second argument and any other kind passes 3.
     */
    public final Iterator iterator() {
        switch (this.viewType) {
            case 1:
                Iterator entryIterator = ((ValueMap) this.map).entrySet().iterator();
                EntryMappingIterator valueIterator = new EntryMappingIterator(entryIterator, 2);
                return valueIterator;
            default:
                Iterator entryIterator2 = ((ValueMap) this.map).entrySet().iterator();
                EntryMappingIterator valueIterator2 = new EntryMappingIterator(entryIterator2, 3);
                return valueIterator2;
        }
    }

    /**
     * Tries the inherited removal first. Only when that throws UnsupportedOperationException does
     * it scan the entries itself. The result tells whether a matching entry was found and removed.
     */
    public boolean remove(Object obj) {
        switch (this.viewType) {
            case 1:
                try {
                    // AbstractCollection.remove finds the first equal element through iterator()
                    // and removes it with that iterator's remove, so an iterator that cannot
                    // remove makes it throw UnsupportedOperationException.
                    result = super.remove(obj);
                } catch (UnsupportedOperationException ignored) {
                    // the view rejects removal, so remove the first entry holding the value by its key
                    ValueMap multiValueMap = (ValueMap) this.map;

                    // Removing by key drops the whole entry, and only the first match in iteration
                    // order goes. With entries a=1 then b=1, remove(1) deletes a, keeps b and
                    // returns true. With no match the loop runs out and returns false.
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
                            // The loop breaks right after the map is changed, so the entry
                            // iterator is never advanced over the modified map.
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
        }
    }

    /**
     * Same shape as remove: the inherited bulk removal runs first, and the entry scan runs only if
     * it throws UnsupportedOperationException.
     */
    public boolean removeAll(Collection collection) {
        switch (this.viewType) {
            case 1:
                try {
                    // A null argument raises NullPointerException through throw null before any
                    // work starts.
                    if (collection == null) {
                        throw null;
                    }
                    result = super.removeAll(collection);
                } catch (UnsupportedOperationException ignored) {
                    // Keys are gathered in a HashSet during the scan and removed only after it
                    // ends, so the map is not changed while its entry set is iterated. Example:
                    // entries a=1, b=2, c=1 with collection [1] gather {a, c}; removing them
                    // leaves b and returns true.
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
                    // Kind 1 removes the gathered keys through the keys() set of the map's source,
                    // cast to KeyCollectionSource. The result is whether that set changed.
                    KeyCollectionSource mapKeyView = (KeyCollectionSource) multiValueMap.source;
                    Set set = mapKeyView.keys();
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
                    // Kind 3 removes the gathered keys through the map's own keySet() instead of
                    // the source's key set.
                    result = multiValueMap.keySet().removeAll(obj2);
                }
                break;
        }
    }

    /**
     * Mirrors removeAll. The fallback gathers the keys of entries whose value is in the collection
     * and then keeps only those keys. So entries a=1 and b=2 with collection [1] keep a, drop b
     * and return true.
     */
    public boolean retainAll(Collection collection) {
        switch (this.viewType) {
            case 1:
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
                    // As in removeAll, kind 1 edits the key set from the source's keys(), while
                    // kind 3 edits the map's keySet().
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
                    result = multiValueMap.keySet().retainAll(obj2);
                }
                break;
        }
    }

    /**
     * Counts the map's entries. Each entry contributes one value, so duplicate values are all
     * counted.
     */
    public final int size() {
        switch (this.viewType) {
            case 1:
                return ((ValueMap) map).size();
            default:
                return ((ValueMap) map).size();
        }
    }
}
