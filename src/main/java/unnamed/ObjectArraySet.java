/*
 * Growable, insertion-ordered array of objects: add appends without any duplicate check, remove
 * deletes the first equal element and shifts later ones left, and indexOf, equals, hashCode and
 * toString read only the first size slots. The backing array may be longer than size, and remove
 * nulls the slot it frees so no removed reference is kept there.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class ObjectArraySet {
    /**
     * Capacity may exceed size; slots from size upward hold null.
     */
    public Object[] elements;
    /**
     * Count of live elements, which is also the slot the next add writes to.
     */
    public int size;

    public ObjectArraySet() {
        this(16);
    }

    public final void add(Object element) {
        int required = this.size + 1;
        Object[] current = this.elements;
        // Example: a full array of 16 grows to max(17, 24) = 24, and an empty array of length 0
        // grows to max(1, 0) = 1.
        if (current.length < required) {
            // grow by half, or to the required size if that is larger
            this.elements = Arrays.copyOf(current, Math.max(required, (current.length * 3) / 2));
        }
        Object[] target = this.elements;
        int index = this.size;
        target[index] = element;
        this.size = index + 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectArraySet)) {
            return false;
        }
        ObjectArraySet other = (ObjectArraySet) obj;
        if (other.size != this.size) {
            return false;
        }
        Object[] mine = this.elements;
        Object[] theirs = other.elements;
        // Equality is positional: the range from MathUtils.until is walked first to last, an empty
        // range (first > last) counts as equal, and the same elements in another order are
        // unequal.
        IntRange range = MathUtils.until(0, this.size);
        int index = range.getFirst();
        int last = range.getLast();
        if (index > last) {
            return true;
        }
        while (true) {
            if (!Intrinsics.areEqual(mine[index], theirs[index])) {
                return false;
            }
            if (index == last) {
                return true;
            }
            index++;
        }
    }

    @Override
    public final int hashCode() {
        Object[] values = this.elements;
        int count = this.size;
        int hash = 0;
        for (int index = 0; index < count; index++) {
            Object element = values[index];
            // Each hash times 31 is summed, with null as 0, so order does not change the result:
            // hashes 2 and 5 give 62 + 155 = 217.
            hash += (element != null ? element.hashCode() : 0) * 31;
        }
        return hash;
    }

    public final int indexOf(Object element) {
        // Null is matched with == because equals cannot be called on it; -1 means not found.
        if (element == null) {
            Object[] values = this.elements;
            int count = this.size;
            for (int index = 0; index < count; index++) {
                if (values[index] == null) {
                    return index;
                }
            }
            return -1;
        }
        Object[] values = this.elements;
        int count = this.size;
        for (int index = 0; index < count; index++) {
            if (element.equals(values[index])) {
                return index;
            }
        }
        return -1;
    }

    public final void remove(Interaction interaction) {
        int index = indexOf(interaction);
        // Only the first equal element is removed; an absent one leaves the set unchanged.
        if (index < 0) {
            return;
        }
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(SpacerHelper.builderOf(index, "Index ", " must be in 0..").append(this.size - 1).toString());
        }
        Object[] values = this.elements;
        Object removed = values[index];
        int count = this.size;
        // Removing the last element needs no shift.
        if (index != count - 1) {
            // shift the following elements one slot to the left
            HexUtilsKt.copyInto(values, values, index, index + 1, count);
        }
        Object[] updated = this.elements;
        int newSize = this.size - 1;
        this.size = newSize;
        updated[newSize] = null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        Object[] values = this.elements;
        int count = this.size;
        // Each element's text comes from the BranchLambda formatter.
        BranchLambda formatter = new BranchLambda(this, 6);
        int index = 0;
        while (true) {
            if (index >= count) {
                sb.append((CharSequence) "]");
                break;
            }
            Object element = values[index];
            if (index == -1) {
                sb.append((CharSequence) "...");
                break;
            }
            if (index != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append((CharSequence) formatter.invoke(element));
            index++;
        }
        return sb.toString();
    }

    public ObjectArraySet(int capacity) {
        // Capacity 0 uses the shared EMPTY_OBJECTS array, which the first add replaces through
        // copyOf.
        this.elements = capacity == 0 ? androidx.collection.internal.ContainerHelpersKt.EMPTY_OBJECTS : new Object[capacity];
    }
}
