/*
 * A Set of an immutable map's keys. Size and membership come from the map, while iteration, the
 * list view and array copying come from the key slice.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Iterator;

public final class MapKeyView extends ImmutableSetBase {
    public final transient ArraySlice keys;
    public final transient ImmutableMap map;

    public MapKeyView(ImmutableMap map, ArraySlice keys) {
        this.map = map;
        this.keys = keys;
    }

    public final int size() {
        return this.map.size();
    }

    public final boolean contains(Object o) {
        // A key counts as present exactly when the map returns a non-null value for it.
        // ImmutableMap.get returns null for null or absent keys.
        return this.map.get(o) != null;
    }

    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    public final ImmutableListBase asList() {
        return this.keys;
    }

    public final int copyIntoArray(Object[] objArr) {
        return this.keys.copyIntoArray(objArr);
    }
}
