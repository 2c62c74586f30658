package unnamed;

import com.google.common.base.Preconditions;

/**
 * Read-only list over the first count slots of an array. Its start (0) and end (count) are exposed
 * so that bulk copies can work straight from the backing array.
 */
public final class ArrayBackedList extends ImmutableListBase2 {
    public static final ArrayBackedList EMPTY;
    public final transient Object[] elements;
    public final transient int count;

    static {
        // EMPTY is shared and wraps a zero-length array, so get on it fails the index check for
        // every index.
        EMPTY = new ArrayBackedList(new Object[0], 0);
    }

    public ArrayBackedList(Object[] elements, int length) {
        super(0);
        this.elements = elements;
        this.count = length;
    }

    @Override
    public final int copyIntoArray(Object[] other) {
        Object[] objArr = this.elements;
        int i = this.count;
        // Copies count elements to the start of other and returns count; if other has fewer than
        // count slots, arraycopy throws.
        System.arraycopy(objArr, 0, other, 0, i);
        return i;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against count, not against the array's length.
        Preconditions.checkElementIndex(i, this.count);
        Object obj = this.elements[i];
        // getClass() makes a null slot throw NullPointerException instead of returning null.
        obj.getClass();
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        // The backing array itself is returned, not a copy.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
