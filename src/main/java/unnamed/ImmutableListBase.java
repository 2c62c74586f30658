/*
 * Supplies the read side of java.util.List for fixed-size lists, built only on the subclass's
 * size() and get(i). Lookup, iteration, equality, hashing and copying all index through get. Every
 * mutator declared here throws UnsupportedOperationException. Sublists are views that share this
 * list, and empty lists reuse one shared iterator and ArrayBackedList.EMPTY.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

/** Base class for read-only random-access lists. */
public abstract class ImmutableListBase extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Returned by every empty list's listIterator. It points at ArrayBackedList.EMPTY rather than
     * at the list that was asked.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR =
      new ImmutableListIterator(ArrayBackedList.EMPTY, 0);

    @Override
    public final boolean contains(Object object) {
      // Uses indexOf's null rule, so contains(null) is false even if get could return null.
      return indexOf(object) >= 0;
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public final boolean addAll(int index, Collection newElements) {
      throw new UnsupportedOperationException();
    }

    @Override
    public final Iterator iterator() {
      return listIterator();
    }

    @Override
    public final ListIterator listIterator() {
      return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(final int start) {
      int size = size();
      // start may equal size, which puts the iterator at the end. For size 3, positions 0 to 3 are
      // accepted and 4 is rejected.
      if (start < 0 || start > size) {
        throw new IndexOutOfBoundsException(IndexMessages.positionIndex(start, size, "index"));
      }

      // Checked after the bounds test, so listIterator(1) on an empty list still throws.
      if (isEmpty()) {
        return EMPTY_ITERATOR;
      }
      return new ImmutableListIterator(this, start);
    }

    @Override
    public final int indexOf(Object object) {
      // Null is never found, so elements are assumed non-null, as hashCode also requires.
      if (object == null) {
        return -1;
      }
      int n = size();
      for (int i = 0; i < n; i++) {
        if (object.equals(get(i))) {
          return i;
        }
      }
      return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
      if (o == null) {
        return -1;
      }
      // Scans backward so the first match is the highest index. For [a, b, a], searching for a
      // gives 2.
      for (int i = size() - 1; i >= 0; i--) {
        if (o.equals(get(i))) {
          return i;
        }
      }
      return -1;
    }

    @Override
    public ImmutableListBase subList(final int start, int end) {
      // Requires 0 <= start <= end <= size, otherwise throws IndexOutOfBoundsException.
      Preconditions.checkPositionIndexes(start, end, size());
      final int size = end - start;
      // The full range returns this list and an empty range returns the shared empty list, so only
      // proper sublists allocate. For size 5, subList(1, 4) makes a view of 3 elements starting at
      // index 1.
      if (size == size()) {
        return this;
      } else if (size == 0) {
        return ArrayBackedList.EMPTY;
      }
      return new SubListView(this, start, size);
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public final Object set(int index, Object element) {
      throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void add(int index, Object element) {
      throw new UnsupportedOperationException();
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public final Object remove(int index) {
      throw new UnsupportedOperationException();
    }

    @Override
    public final boolean equals(Object object) {
      if (object == this) {
        return true;
      }
      // Any List with equal elements in the same order counts as equal, whatever its class.
      if (object instanceof List) {
        List rhs = (List) object;
        int thisSize = size();
        if (thisSize == rhs.size()) {
          // Random-access arguments are compared by index, and others are walked with paired
          // iterators.
          if (rhs instanceof RandomAccess) {
            for (int i = 0; i < thisSize; i++) {
              if (!Objects.equal(get(i), rhs.get(i))) {
                return false;
              }
            }
            return true;
          }
          // Argument isn't RandomAccess, so fall back to pairwise comparison.
          ListIterator r1 = listIterator();
          Iterator i2 = rhs.iterator();
          while (r1.hasNext()) {
            // Objects.equal treats two nulls as equal, so rhs may contain nulls.
            if (!(i2.hasNext() && Objects.equal(r1.next(), i2.next()))) {
              return false;
            }
          }
          // Sizes already matched, so this only catches an rhs whose iterator yields more elements
          // than its size reported.
          return !i2.hasNext();
        }
      }
      return false;
    }


    @Override
    public final int hashCode() {
      int hash = 1;
      int n = size();
      for (int i = 0; i < n; i++) {
        // Uses the same 31-based formula as List.hashCode, so equal lists of other classes hash
        // alike. For [1, 2]: (31*1+1)*31+2 = 994. Overflow wraps silently.
        hash = 31 * hash + get(i).hashCode();
      }
      return hash;
    }

    @Override
    public int copyInto(Object[] dst) {
      int size = size();
      for (int i = 0; i < size; ++i) {
        dst[i] = get(i);
      }
      return size;
    }
}
