// The collection library's ImmutableCollection, the base the copied immutable lists extend: the
// empty array, the partial-view flag, and toArray filled through copyInto.
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        int size = size();
        if (other.length < size) {
            other = (Object[]) Array.newInstance(other.getClass().getComponentType(), size);
        } else if (other.length > size) {
            other[size] = null;
        }
        copyInto(other);
        return other;
    }

    /** Writes the elements into dst from index 0 and returns how many were written. */
    public int copyInto(Object[] dst) {
        int i = 0;
        for (Object element : this) {
            dst[i++] = element;
        }
        return i;
    }

    /** Writes the elements into dst from offset and returns the offset past the last. */
    public int copyInto(int offset, Object[] dst) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    /** True when this collection is a view over part of a larger one. */
    public boolean isPartialView() {
        return false;
    }
}
