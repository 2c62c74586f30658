package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Live view of a single entry in a {@link MultiValueMap}. Keeps a stable key
 * reference but dynamically resolves its backing index to stay in sync with
 * structural modifications.
 */
public final class MapEntryView extends AbstractMapEntry {
    public final MultiValueMap table;
    public final Object key;
    public int index;

    public MapEntryView(MultiValueMap table, int initialIndex) {
        super();
        this.table = table;
        Object sentinel = MultiValueMap.SENTINEL;
        Object[] keys = table.keysArray();
        this.key = keys[initialIndex];
        this.index = initialIndex;
    }

    /**
     * Re-resolves the cached index if it no longer points at this entry's key.
     */
    public final void syncIndex() {
        int i = this.index;
        boolean stale = (i == -1 || i >= table.size() || !Intrinsics.areEqual(key, table.keysArray()[index]));
        if (stale) {
            Object sentinel = MultiValueMap.SENTINEL;
            this.index = table.indexOf(key);
        }
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        Map backing = table.backingMap();
        if (backing != null) {
            return backing.get(key);
        }
        syncIndex();
        if (index == -1) return null;
        return table.valuesArray()[index];
    }

    @Override
    public final Object setValue(Object value) {
        Map backing = table.backingMap();
        if (backing != null) {
            return backing.put(key, value);
        }
        syncIndex();
        if (index == -1) {
            table.put(key, value);
            return null;
        }
        Object old = table.valuesArray()[index];
        table.valuesArray()[index] = value;
        return old;
    }
}
