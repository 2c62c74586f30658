package unnamed;

import java.util.Iterator;

/**
 * The crypto library's prefix-map iterator, which the served Tink does not have: walks the first
 * iterator to its end, then the second.
 */
public final class PairedIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    public PairedIterator(Iterator first, Iterator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean hasNext() {
        return this.first.hasNext() || this.second.hasNext();
    }

    @Override
    public final Object next() {
        if (this.first.hasNext()) {
            return this.first.next();
        }
        return this.second.next();
    }
}
