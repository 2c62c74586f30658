/*
 * Collects items into an ArrayList and feeds them to Kotlin Grouping operations: sourceIterator
 * walks the list, and keyOf derives each item's key according to mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import kotlin.collections.Grouping;

public final class ListAccumulator implements Grouping {
    public final int mode;
    public final ArrayList items;

    /**
     * Sets mode 3, which has no case in keyOf, so items are keyed by a cast to String.
     */
    public ListAccumulator(int capacity) {
        mode = 3;
        items = new ArrayList(capacity);
    }

    public ListAccumulator(int mode, ArrayList items) {
        this.mode = mode;
        this.items = items;
    }

    public void add(Object item) {
        items.add(item);
    }

    /**
     * Collection is tested before Iterable so that collections use the bulk addAll; null input is
     * ignored, and any other type throws UnsupportedOperationException naming its class.
     */
    public void addAll(Object collection) {
        if (collection == null) {
            return;
        }

        if (collection instanceof Object[]) {
            Object[] array = (Object[]) collection;
            // Empty arrays are skipped; otherwise capacity grows once before the copy.
            if (array.length > 0) {
                items.ensureCapacity(items.size() + array.length);
                Collections.addAll(items, array);
            }
        } else if (collection instanceof Collection) {
            items.addAll((Collection) collection);
        } else if (collection instanceof Iterable) {
            Iterator iterator = ((Iterable) collection).iterator();
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else if (collection instanceof Iterator) {
            Iterator iterator = (Iterator) collection;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("" + String.valueOf(collection.getClass()));
        }
    }

    @Override
    public Iterator sourceIterator() {
        return items.iterator();
    }

    @Override
    public Object keyOf(Object item) {
        switch (mode) {
            case 0:
                return (String) item;
            case 1:
                return item;
            case 2:
                // Unboxes to int, so a Long 7 is keyed as Integer 7 and a fraction truncates, with
                // 2.9 giving 2.
                return ((Number) item).intValue();
            // A period product change: its product key.
            case 4:
                return ((ProductLog) item).product;
            default:
                return (String) item;
        }
    }
}
