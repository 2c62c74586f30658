// The collection library's UnmodifiableIterator, the base of the copied list iterator: remove is
// unsupported. The int is the kind number the copy passes; the iterator does not use it.
package unnamed;

import java.util.Iterator;

public abstract class BaseIterator implements Iterator {
    public BaseIterator(int kind) {
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
