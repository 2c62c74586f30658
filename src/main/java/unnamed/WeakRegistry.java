/*
 * One class-wide synchronized map with weak keys; an entry disappears once nothing else strongly
 * holds its key.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final Map cache = Collections.synchronizedMap(new WeakHashMap());
}
