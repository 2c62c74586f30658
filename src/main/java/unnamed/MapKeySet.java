/*
 * Immutable set of a map's keys: iteration, the list view and array copying come from an
 * ArraySlice, while size and membership are answered by the ImmutableMap.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public final class MapKeySet extends ImmutableSetBase {

    public final transient ImmutableMap map;
    public final transient ArraySlice list;

    public MapKeySet(ImmutableMap map, ArraySlice list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ImmutableListIterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final boolean contains(Object object) {
        // A key counts as present only when map.get returns non-null.
        return map.get(object) != null;
    }

    @Override
    public final ImmutableListBase asList() {
        return list;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        return list.copyIntoArray(offset, dst);
    }
}
