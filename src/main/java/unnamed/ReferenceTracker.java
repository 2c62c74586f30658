/*
 * Holds a synchronized set and a reference queue as shared state and has no behaviour of its own.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {
    public final Set references = Collections.synchronizedSet(new HashSet());
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
}
