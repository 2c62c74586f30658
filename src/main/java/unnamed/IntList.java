/*
 * Base class for an int list that keeps its values in a backing array, where only the first size
 * slots count. get, hashCode and toString read only those slots.
 */
package unnamed;

import kotlin.ranges.IntRange;

public abstract class IntList {

    /**
     * The array may be longer than size; get, hashCode and toString ignore the slots at or past
     * size.
     */
    public int[] values;

    public int size;

    public final int get(int index) {
        // Rejects any index outside 0..size-1 even when the array is longer. For example, index 3
        // with size 3 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(PluralFormatter.format(index, "Index ", " must be in 0..")
                    + (size - 1));
        }
        return values[index];
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntList)) {
            return false;
        }
        IntList otherList = (IntList) other;
        // Lists of different sizes are unequal without reading the arrays, and the loop below
        // stops at the first slot that differs.
        if (otherList.size != size) {
            return false;
        }
        int[] content = values;
        int[] otherContent = otherList.values;
        IntRange range = MathUtil.range(0, size);
        int first = range.getFirst();
        int last = range.getLast();
        if (first <= last) {
            while (content[first] == otherContent[first]) {
                if (first == last) {
                    return true;
                }
                first++;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        int[] content = values;
        int used = size;
        for (int i = 0; i < used; i++) {
            // Each element adds 31 times its hash; for example, [1, 2] gives 31*1 + 31*2 = 93.
            hash += 31 * Integer.hashCode(content[i]);
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        int[] content = values;
        int used = size;
        int i = 0;
        while (i < used) {
            int e = content[i];
            if (i == -1) {
                sb.append("...");
                return sb.toString();
            }
            if (i != 0) {
                sb.append(", ");
            }
            sb.append(e);
            i++;
        }
        sb.append(']');
        return sb.toString();
    }
}
