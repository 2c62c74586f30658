// The collection library's ImmutableSet, the base the copied map key set and entry set extend: set
// equality and hash code, copyIntoArray as ImmutableCollectionBase's copyInto (also from an offset,
// returning the offset past the last), and the list view, cached, of the set's elements.
package unnamed;

import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    public transient ImmutableListBase cachedList;

    @Override
    public int copyInto(Object[] dst) {
        return copyIntoArray(dst);
    }

    public int copyIntoArray(Object[] dst) {
        return copyIntoArray(0, dst);
    }

    public int copyIntoArray(int offset, Object[] dst) {
        for (Object element : this) {
            dst[offset++] = element;
        }
        return offset;
    }

    public ImmutableListBase asList() {
        if (cachedList == null) {
            int size = size();
            cachedList = size == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(toArray(), size);
        }
        return cachedList;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set other = (Set) object;
            try {
                return size() == other.size() && containsAll(other);
            } catch (NullPointerException | ClassCastException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object element : this) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
