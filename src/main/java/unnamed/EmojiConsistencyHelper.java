/*
 * Fetches the platform's emoji consistency set through reflection. It returns the set only when
 * every element is an int array, and an empty set otherwise.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class EmojiConsistencyHelper {
    // Reads the platform emoji consistency set via reflection; empty if unavailable or malformed.
    public static Set loadEmojiConsistencySet() {
        Set emptySet;
        try {
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke(null, new Object[0]);
            if (invoke == null) {
                return Collections.emptySet();
            }
            emptySet = (Set) invoke;
            Iterator it = emptySet.iterator();
            while (it.hasNext()) {
                // A single element of another type discards the whole set rather than being
                // filtered out.
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return emptySet;
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }
}
