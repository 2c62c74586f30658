/*
 * Read-only Collection view over a short array, presenting each element as a UShortBox. The
 * constructor stores the array as passed, without copying it, so later writes to that array show
 * through the view. size, isEmpty, contains, containsAll, iteration, hashCode and toString all
 * read the array directly. Every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyUShortList implements Collection<UShortBox>, KMappedMarker {
    /**
     * This single array holds the elements and sets the size; no other state exists.
     */
    public final short[] storage;

    public ReadOnlyUShortList(short[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(UShortBox obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection<? extends UShortBox> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a UShortBox, including null, is reported as absent.
        if (!(obj instanceof UShortBox)) return false;
        short s = ((UShortBox) obj).value;
        short[] sArr = this.storage;
        int length = sArr.length;
        // The scan leaves i at the first match, or sets it to -1 when the end is reached. For
        // storage {5, 7}, searching for 7 stops at i = 1 and returns true, while searching for 9
        // reaches 2 and returns false.
        int i = 0;
        while (true) {
            if (i >= length) {
                i = -1;
                break;
            } else if (s == sArr[i]) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) return true;
        return false;
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        // An empty argument collection is trivially contained and returns true.
        if (!collection.isEmpty()) {
            for (Object element : collection) {
                // One element of another type makes the whole result false, even if every other
                // element matches.
                if (!(element instanceof UShortBox)) {
                    return false;
                }
                short s = ((UShortBox) element).value;
                short[] sArr = this.storage;
                int length = sArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    } else if (s == sArr[i]) {
                        break;
                    } else {
                        i++;
                    }
                }
                // The method returns as soon as one element is missing, so the remaining elements
                // are not scanned.
                if (i < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ReadOnlyUShortList) && Intrinsics.areEqual(this.storage, ((ReadOnlyUShortList) obj).storage);
    }

    @Override
    public final int hashCode() {
        short[] sArr = this.storage;
        // The hash comes from the element values through Arrays.hashCode. For {1, 2}: 31 * 1 + 1 =
        // 32, then 31 * 32 + 2 = 994.
        return Arrays.hashCode(sArr);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator<UShortBox> iterator() {
        // Iteration is handed to an ArrayIterator over the same array, which presents the elements
        // as UShortBox values.
        return new ArrayIterator(this.storage, 9);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        // Both toArray forms delegate to Kotlin's CollectionToArray helper, passing this
        // collection.
        return CollectionToArray.toArray(this);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the signed short values, so {1, 2} prints as
        // "UShortArray(storage=[1, 2])" and a stored 0xFFFF appears as -1.
        return "UShortArray(storage=" + Arrays.toString(this.storage) + ')';
    }

    @Override
    public final <T> T[] toArray(T[] tArr) {
        return (T[]) CollectionToArray.toArray(this, tArr);
    }
}
