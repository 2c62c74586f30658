package unnamed;

import java.util.Iterator;

public final class TransformingIterable implements ItemCollection {
    public final ItemCollection source;
    public final OneArgFunction transform;

    public TransformingIterable(ItemCollection itemCollection, OneArgFunction function) {
        this.source = itemCollection;
        this.transform = function;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
