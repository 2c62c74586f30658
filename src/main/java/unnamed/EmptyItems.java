package unnamed;

import java.util.Collections;
import java.util.Iterator;

/**
 * The Kotlin standard library's internal EmptySequence, for the copy's sequences (ItemCollection).
 */
public final class EmptyItems implements ItemCollection {
    public static final EmptyItems INSTANCE = new EmptyItems();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
