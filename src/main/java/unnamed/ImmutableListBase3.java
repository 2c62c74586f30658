/*
 * Read-only, random-access list base. Subclasses supply size and get, and this class builds
 * search, equality, hashing, iteration, sub-lists and array copying on top of them. Each of the
 * four mutators it overrides throws UnsupportedOperationException. The search methods treat null
 * as absent, so contains(null) is false.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableListBase3 extends ImmutableCollectionBase3 implements List, RandomAccess {
    /**
     * Shared iterator returned for every empty list, so iterating an empty list allocates nothing.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(ImmutableLists.EMPTY_LIST, 0);

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public int toArrayInto(Object[] destination) {
        int size = size();
        for (int i = 0; i < size; i++) {
            destination[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof List) {
            List<?> otherList = (List<?>) other;
            int size = size();
            if (size == otherList.size()) {
                // When the other list has random access, elements are compared by index. Otherwise
                // both lists are walked by iterator, with equal sizes already confirmed. For
                // example, [1, 2] against a linked [1, 3] returns false at the second element.
                if (otherList instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object thisElement = get(i);
                        Object otherElement = otherList.get(i);
                        // Two elements match when they are the same reference or this side's
                        // element equals the other, so a null here matches only a null there.
                        if (thisElement != otherElement && (thisElement == null || !thisElement.equals(otherElement))) {
                            return false;
                        }
                    }
                    return true;
                }
                ImmutableListIterator thisIterator = listIterator(0);
                Iterator otherIterator = otherList.iterator();
                do {
                    if (!thisIterator.hasNext()) {
                        return !otherIterator.hasNext();
                    } else if (!otherIterator.hasNext()) {
                        return false;
                    } else {
                        Object thisElement = thisIterator.next();
                        Object otherElement = otherIterator.next();
                        if (thisElement != otherElement && (thisElement == null || !thisElement.equals(otherElement))) {
                            return false;
                        }
                    }
                }  while (true);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same formula as List.hashCode, so an equal list of another class hashes the
            // same. For example, [1, 2] gives (1 * 31 + 1) * 31 + 2 = 994. get(i) must not return
            // null here.
            hashCode = (hashCode * 31) + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null returns -1 at once without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListBase3 subList(int fromIndex, int toIndex) {
        // Out-of-range or reversed bounds are rejected before any list is built.
        IndexChecks.checkFromToIndex(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A full range returns this list itself, and an empty range returns the shared empty list.
        // For example, subList(1, 4) on a list of 6 gives a WindowedList that starts at 1 with
        // length 3.
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return ImmutableLists.EMPTY_LIST;
        }
        return new WindowedList(this, fromIndex, length);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        // index may equal size, which places the cursor after the last element. For example, size
        // 3 accepts 0 to 3 and rejects 4.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexChecks.badIndexMessage(index, size, "index"));
        }
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    public ImmutableListBase3(int i) {
        super(i);
    }
}
