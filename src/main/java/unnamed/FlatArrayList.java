/*
 * Single-element list view over an array: size is always 1 and get returns items[offset].
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class FlatArrayList extends ImmutableListBase2 {
    public FlatArrayList(Object[] array, int offset) {
        super(1);
        this.items = array;
        this.offset = offset;
        this.unitSize = 1;
    }

    @Override
    public final Object get(int index) {
        int size = unitSize;
        Preconditions.checkElementIndex(index, size);
        // With index 0, the only index checkElementIndex allows, this reads items[offset].
        Object obj = items[(index + index) + offset];
        // Throws NullPointerException if the slot is null.
        obj.getClass();
        return obj;
    }

    public final transient Object[] items;

    public final transient int offset;

    public final transient int unitSize;

    @Override
    public final int size() {
        return unitSize;
    }
}
