/*
 * Array-backed list with a logical size that is at most the array length. Every mutating method
 * calls ensureIsMutable first and increments modCount afterwards. Reads and replacements check the
 * index against size, not against array length.
 */
package unnamed;

import com.google.protobuf.Internal;
import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList extends AbstractList2 implements RandomAccess {

    /**
     * Shared immutable list over a zero-length array; adding to it fails in ensureIsMutable.
     */
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0], 0, false);
    /**
     * Slots from size up to the array length are spare capacity.
     */
    public Object[] array;
    public int size;

    public ProtoArrayList(Object[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final void add(int index, Object element) {
        this.ensureIsMutable();
        if(index >= 0) {
            int currentSize = this.size;
            if(index <= currentSize) {
                Object[] elements = this.array;
                if(currentSize < elements.length) {
                    // Room is left: the tail moves one slot right within the same array.
                    System.arraycopy(elements, index, elements, index + 1, currentSize - index);
                }
                else {
                    // A full array is replaced by a larger one, with the new slot opened by
                    // copying the head and the tail into it separately.
                    Object[] newArray = new Object[PluralFormatter.multiplyDivideAdd(currentSize, 3, 2, 1)];
                    System.arraycopy(elements, 0, newArray, 0, index);
                    System.arraycopy(this.array, index, newArray, index + 1, this.size - index);
                    this.array = newArray;
                }
                this.array[index] = element;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        throw new IndexOutOfBoundsException(SpacerHelper.concat("Index:", index, this.size, ", Size:"));
    }

    /**
     * Valid indexes run from 0 to size minus 1, so an empty list rejects every index.
     */
    public final void checkIndex(int index) {
        if(index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(SpacerHelper.concat("Index:", index, this.size, ", Size:"));
        }
    }

    @Override
    public final Object get(int index) {
        this.checkIndex(index);
        return this.array[index];
    }

    @Override
    public final Object remove(int index) {
        this.ensureIsMutable();
        this.checkIndex(index);
        Object[] elements = this.array;
        Object result = elements[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; only size shrinks.
        if(index < currentSize - 1) {
            System.arraycopy(elements, index + 1, elements, index, currentSize - index - 1);
        }
        --this.size;
        ++this.modCount;
        return result;
    }

    @Override
    public final Object set(int index, Object element) {
        this.ensureIsMutable();
        this.checkIndex(index);
        Object[] elements = this.array;
        Object result = elements[index];
        elements[index] = element;
        ++this.modCount;
        return result;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        // The capacity must hold all current elements, or IllegalArgumentException is thrown.
        if(capacity < this.size) {
            throw new IllegalArgumentException();
        }
        // The copy is always mutable, even when made from an immutable list such as EMPTY.
        return new ProtoArrayList(Arrays.copyOf(this.array, capacity), this.size, true);
    }

    @Override  // java.util.AbstractList
    public final boolean add(Object element) {
        this.ensureIsMutable();
        int currentSize = this.size;
        Object[] elements = this.array;
        // A full array grows to size times 3 / 2 plus 1, so 10 becomes 16 and 0 becomes 1, and a
        // zero-length array can still take an element.
        if(currentSize == elements.length) {
            this.array = Arrays.copyOf(elements, currentSize * 3 / 2 + 1);
        }
        Object[] grown = this.array;
        int index = this.size;
        this.size = index + 1;
        grown[index] = element;
        ++this.modCount;
        return true;
    }
}
