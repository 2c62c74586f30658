/*
 * A live view of a map's values: size, emptiness, containment, clearing and iteration all read or
 * change the backing TextAttributes directly, so this view reflects every later change to the map.
 * Adding values is not supported and throws UnsupportedOperationException. Every removing
 * operation first calls checkIsMutable on the backing map, so a read-only map fails before any
 * slot is touched.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class MapValueCollection extends MutableCollectionBase {
    public final TextAttributes backingMap;

    public MapValueCollection(TextAttributes backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public final int getSize() {
        // Size comes from the map's live entry count, so removed slots still present in the arrays
        // are not counted.
        return this.backingMap.entryCount;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object value) {
        return this.backingMap.containsValue(value);
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new BuilderIterator(this.backingMap, 2);
    }

    @Override
    public final boolean remove(Object element) {
        TextAttributes textAttributes = this.backingMap;
        textAttributes.checkIsMutable();
        // Search live slots from the end for a matching value.
        int index = textAttributes.length;
        int found;
        while (true) {
            found = -1;
            if (--index < 0) {
                break;
            }
            // A slot counts only when its presenceArray entry is non-negative, and
            // Intrinsics.areEqual compares with null handled, so a null element matches a null
            // value. The scan runs from length-1 down to 0 and stops at the first hit, so with
            // duplicate values only the one in the highest slot is removed per call.
            if (textAttributes.presenceArray[index] >= 0 && Intrinsics.areEqual(textAttributes.valuesArray[index], element)) {
                found = index;
                break;
            }
        }
        // found stays -1 when the loop runs off the front, which also covers an empty map where
        // length is 0.
        if (found < 0) {
            return false;
        }
        textAttributes.removeEntryAt(found);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        // The mutability check runs before the inherited bulk removal, so a read-only map throws
        // even when elements is empty or matches nothing.
        this.backingMap.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        // Same up-front check as removeAll, so retainAll on a read-only map throws before any
        // element is compared.
        this.backingMap.checkIsMutable();
        return super.retainAll(elements);
    }
}
