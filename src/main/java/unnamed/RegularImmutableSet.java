/*
 * Immutable hash set that holds its elements twice: in a dense elements array for copying and
 * iteration, and in an open-addressed table for contains. The hash code is computed elsewhere and
 * stored. Iteration goes through an ArrayBackedList that is built on first use and kept in
 * cachedList.
 */
package unnamed;

import java.util.Iterator;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RegularImmutableSet extends ImmutableHashSet {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    // Both arrays of the shared empty set have length zero, so contains returns false without
    // hashing.
    public static final RegularImmutableSet EMPTY_SET = new RegularImmutableSet(EMPTY_ARRAY, EMPTY_ARRAY, 0, 0, 0);

    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] table;
    // These are the index bits kept while probing. contains stops only at a match or a null slot,
    // so the table needs at least one empty slot.
    public final transient int mask;
    public final transient int size;

    public RegularImmutableSet(Object[] elements, Object[] table, int hashCode, int mask, int size) {
        super(0);
        this.elements = elements;
        this.hashCodeValue = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public final boolean contains(Object target) {
        Object[] table = this.table;
        // null is never reported as contained, and an empty table skips hashing entirely.
        if (target != null && table.length != 0) {
            int mask = this.mask;
            // Smear the hash code before probing the open-addressed table.
            int index = (int) (Integer.rotateLeft((int) (target.hashCode() * -862048943L), 15) * 461845907L);
            while (true) {
                // Linear probing: masking wraps the index, so a probe past the last slot continues
                // at slot 0.
                index &= mask;
                Object current = table[index];
                // Reaching an empty slot ends the probe chain, which means the element is absent.
                if (current == null) return false;
                if (current.equals(target)) return true;
                index++;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        // Copies only the first size slots of elements into destination starting at index 0, and
        // returns how many were written.
        System.arraycopy(elements, 0, destination, 0, size);
        return size;
    }

    @Override
    public final int internalArrayEnd() {
        return size;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object[] getArray() {
        return elements;
    }

    @Override
    public final int hashCode() {
        return hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        // The first call builds the list, and later calls reuse it. An empty set shares
        // ArrayBackedList.EMPTY instead of wrapping its array.
        ImmutableListBase2 list = this.cachedList;
        if (list == null) {
            if (size == 0) {
                list = ArrayBackedList.EMPTY;
            } else {
                list = new ArrayBackedList(elements, size);
            }
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return size;
    }
}
