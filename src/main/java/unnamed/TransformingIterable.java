/*
 * Pairs a source ItemCollection with a Function1 and passes both, through this object, to a new
 * SequenceIterator on each iterator call, so every loop starts its own iteration.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;

public final class TransformingIterable implements ItemCollection {
    public final ItemCollection source;
    public final Function1 transform;

    public TransformingIterable(ItemCollection itemCollection, Function1 function) {
        this.source = itemCollection;
        this.transform = function;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
