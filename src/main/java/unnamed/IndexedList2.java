/*
 * Holds a list with start and end ints; the constructor's limit argument becomes start.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedList2 {
    public final int start;
    public final int end;
    public final ArrayList items;

    public IndexedList2(ArrayList list, int limit, int end) {
        this.start = limit;
        this.end = end;
        this.items = list;
    }
}
