/*
 * Holds one process-wide HashMap, created at class load and shared by every caller.
 */
package unnamed;

import java.util.HashMap;

public abstract class StaticRegistry {

    public static final HashMap ENTRIES = new HashMap();
}
