// The collection library's ImmutableSet, the base the copied map key set extends (written from its
// caller): set equality and hash code, and copyIntoArray as ImmutableCollectionBase's copyInto.
package unnamed;

import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    @Override
    public int copyInto(Object[] dst) {
        return copyIntoArray(dst);
    }

    public int copyIntoArray(Object[] dst) {
        return super.copyInto(dst);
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
