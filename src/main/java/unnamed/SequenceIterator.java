package unnamed;

import java.util.Iterator;

// For the bundled copy of the Kotlin standard library's transforming sequence
// (TransformingIterable): the iterator it hands out.

/**
 * Walks the sequence's source once, handing out each item passed through the sequence's transform.
 */
public final class SequenceIterator implements Iterator {
    public final TransformingIterable sequence;
    public final Iterator iterator;

    public SequenceIterator(TransformingIterable sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.sequence.transform.invoke(this.iterator.next());
    }
}
