/*
 * Iterable over two lists that hands each new iteration a PairedIterator built from fresh
 * iterators of both; the holder argument is only null-checked, after the fields are set, and is
 * not kept.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PairedListIterable implements Iterable {
   public final List first;
   public final List second;

   public PairedListIterable(PrefixMapHolder holder, List first, List second) {
        this.first = first;
        this.second = second;
        Objects.requireNonNull(holder);
    }

   @Override
   public final Iterator iterator() {
        return new PairedIterator(first.iterator(), second.iterator());
    }
}
