/*
 * Pairs a list with a per-mode element conversion: iterator walks the list unchanged in every
 * mode, while transform strips the leading symbol from a String in mode 0, passes an Item through
 * in mode 1 and takes a CheckIn's value in any other mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemTransformer implements MappingIterable {

    public final int mediaType;

    public final ArrayList<?> items;

    public ItemTransformer(int mediaType, ArrayList<?> items) {
        this.mediaType = mediaType;
        this.items = items;
    }

    @Override
    public final Iterator iterator() {
        switch (mediaType) {
            case 0:
                return items.iterator();
            case 1:
                return items.iterator();
            default:
                return items.iterator();
        }
    }

    @Override
    public final Object transform(Object it) {
        // An element of the wrong type for the mode throws ClassCastException.
        switch (mediaType) {
            case 0:
                return JournalUtils.stripLeadingSymbol((String) it);
            case 1:
                return (Item) it;
            default:
                return ((CheckIn) it).value;
        }
    }
}
