/*
 * Presents a fixed number of map entries as a set, with a size fixed when the view is built and a
 * membership test that asks the backing map. Iteration and array copying both go through an
 * EntryListView, which is created on first use and kept in the inherited cachedList field so later
 * calls reuse it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends CachedListSet {
    public final transient BackingMap map;
    public final transient Object[] entries;
    /**
     * Returned by size() as given, without consulting the map.
     */
    public final transient int entryCount;

    public EntrySetView(BackingMap backingMap, Object[] objArr, int i) {
        super(1);
        this.map = backingMap;
        this.entries = objArr;
        this.entryCount = i;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry whose value is null never matches; otherwise it matches only when the map's
            // value for that key equals it, so with a map holding a=1, the entry a=1 is found but
            // a=2 is not.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // The same lazy creation appears in copyIntoArray, so whichever method runs first builds
        // the list.
        IndexedList list = this.cachedList;
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        IndexedList list = this.cachedList;
        if (list == null) {
            list = new EntryListView(this);
            this.cachedList = list;
        }
        return list.copyIntoArray(objArr);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
