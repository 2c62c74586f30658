package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class DestinationSequences {
    /**
     * Follows the chain built by PARENT_STEP from sequence and returns its last element. An empty
     * chain throws.
     */
    public static NavDestinationBase last(NavHostState sequence) {
        Iterator it = SequenceUtils.generate(MultiStepFunction.PARENT_STEP, sequence).iterator();
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object next = it.next();
        while (it.hasNext()) {
            next = it.next();
        }
        return (NavDestinationBase) next;
    }
}
