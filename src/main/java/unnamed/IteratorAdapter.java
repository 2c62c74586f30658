package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.io.TextStreamsKt;

// The iterator of the Kotlin standard library's lines sequence over a reader (kotlin.io's
// LinesSequence, which the library keeps package-private), for IterableHolder's kind 2, whose
// source is the BufferedReader, reading through the served lineSequence.

/**
 * Hands out the reader's lines one at a time.
 */
public final class IteratorAdapter implements Iterator {
    public final Iterator lines;

    public IteratorAdapter(IterableHolder holder) {
        this.lines = TextStreamsKt.lineSequence((BufferedReader) holder.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.lines.hasNext();
    }

    @Override
    public Object next() {
        return this.lines.next();
    }
}
