/*
 * Presents an immutable list over the first elementCount slots of a backing array. The constructor
 * stores that array by reference rather than copying it. The base-class hooks expose the array and
 * its 0-to-elementCount range, and the shared EMPTY instance serves zero-length lists.
 */
package unnamed;

import java.util.Objects;
import com.google.common.base.Preconditions;

public final class ImmutableObjectList extends ImmutableListBase2 {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int elementCount;

    public ImmutableObjectList(Object[] elements, int elementCount) {
        super(2);
        this.elements = elements;
        this.elementCount = elementCount;
    }

    @Override // unnamed.ImmutableListBase5
    public final int internalArrayEnd() {
        return this.elementCount;
    }

    @Override
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.elementCount);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // unnamed.ImmutableListBase5
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    @Override // unnamed.ImmutableListBase5
    public final int internalArrayStart() {
        return 0;
    }

    @Override // unnamed.ImmutableListBase5
    public final int copyIntoArray(Object[] destination) {
        Object[] objArr = this.elements;
        int destPos = this.elementCount;
        System.arraycopy(objArr, 0, destination, 0, destPos);
        return destPos;
    }
}
