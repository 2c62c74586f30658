// The iterator of kotlin.UShortArray (kotlin.UShortArray$Iterator, which the stdlib keeps
// package-private), under the name the copy of UShortArray (ReadOnlyUShortList) calls with kind 9.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterator implements Iterator<UShortBox>, KMappedMarker {
    private final short[] array;
    private int index;

    public ArrayIterator(short[] array, int kind) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public UShortBox next() {
        if (this.index < this.array.length) {
            return new UShortBox(this.array[this.index++]);
        }
        throw new NoSuchElementException(String.valueOf(this.index));
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
