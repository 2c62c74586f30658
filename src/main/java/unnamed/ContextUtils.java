package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Kotlin standard library's Sequence.toList for the copy's sequences (ItemCollection): the
 * items in the order the sequence hands them out.
 */
public abstract class ContextUtils {
    public static List toCollection(ItemCollection sequence) {
        ArrayList list = new ArrayList();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext();) {
            list.add(iterator.next());
        }
        return list;
    }
}
