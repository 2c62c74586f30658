/*
 * Read-only list view over an enum array that serves as Kotlin EnumEntries. Lookups use an
 * element's ordinal as its position. An element counts as present only if the array slot at that
 * ordinal holds the same instance, so each lookup is a single array read. indexOf and lastIndexOf
 * give the same answer.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;
import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

public final class EnumArrayList extends AbstractList implements EnumEntries, RandomAccess, Serializable {
    public final Enum[] entries;

    /**
     * The array is kept as passed. Elements are found only if each sits at the position equal to
     * its ordinal.
     */
    public EnumArrayList(Enum[] entries) {
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        // Null and non-enum values fail the instanceof test and are not contained.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum e = (Enum) element;
        int ordinal = e.ordinal();
        Enum[] entries = this.entries;
        // Example: a constant with ordinal 2 is present only if entries[2] is that object. A
        // constant of another enum type with ordinal 2 fails the identity check, and an ordinal
        // past the end gives null.
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) != e) {
            return false;
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        Enum[] entries = this.entries;
        int length = entries.length;
        // An index below 0 or at least the length throws IndexOutOfBoundsException before the
        // array is read.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(i, length);
        return entries[i];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) element;
        int ordinal = e.ordinal();
        Enum[] entries = this.entries;
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) != e) {
            return -1;
        }
        return ordinal;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) element;
        int ordinal = e.ordinal();
        Enum[] entries = this.entries;
        if ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) != e) {
            return -1;
        }
        return ordinal;
    }
}
