/*
 * Walks a navigation destination's hierarchy sequence and returns its final element, which is the
 * outermost parent graph, or the destination itself when it has no parent.
 */
package unnamed;

import androidx.navigation.NavDestination;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class DestinationSequences {
    public static NavDestination last(NavDestination sequence) {
        Iterator it = NavDestination.Companion.getHierarchy(sequence).iterator();
        // The hierarchy always starts with the destination itself, so in practice this exception
        // is unreachable.
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object next = it.next();
        while (it.hasNext()) {
            next = it.next();
        }
        return (NavDestination) next;
    }
}
