/*
 * Gives one iterable view over several source shapes, chosen by kind: 0 is an object array, 1 an
 * Iterable, 2 an IteratorAdapter over this holder, 3 a Function2 run through SequencesKt.iterator,
 * 4 a ready Iterator, and any other value a String's characters.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class IterableHolder implements ItemCollection {

    public final int kind;
    public final Object source;

    public IterableHolder(Object source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ArrayIteratorKt.iterator((Object[]) obj);
            case 1:
                return ((Iterable)obj).iterator();
            case 2:
                return new IteratorAdapter(this);
            case 3:
                return SequencesKt.iterator((Function2) obj);
            case 4:
                // Kind 4 hands out the same Iterator object on every call, so a second pass
                // continues where the first one stopped.
                return (Iterator) obj;
            default:
                return StringsKt.iterator((String)obj);
        }
    }

    public IterableHolder(ArityLambda block) {
        this.kind = 3;
        this.source = (Function2) block;
    }
}
