/*
 * An immutable list over every second slot of a shared array, holding length elements that start
 * at offset. get checks bounds against length and then reads slot offset + 2*index, so with offset
 * 1, index 2 reads slot 5.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.Objects;

public final class ArraySlice extends ImmutableListBase2 {
    public final transient int offset;
    public final transient int length;
    public final transient Object[] items;

    public ArraySlice(Object[] items, int offset, int length) {
        super(4);
        this.items = items;
        this.offset = offset;
        this.length = length;
    }

    public int size() {
        return this.length;
    }

    public Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        // keys and values alternate in the backing array
        Object item = this.items[index + index + this.offset];
        // A null in the chosen slot throws instead of being returned.
        Objects.requireNonNull(item);
        return item;
    }
}
