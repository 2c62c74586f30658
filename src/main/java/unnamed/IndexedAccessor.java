/*
 * One-argument lambda that takes a boxed index, reads the element at that position from a captured
 * list and, depending on kind, returns that element's id, a pair's first value or null. The kind
 * is fixed at construction and picks the branch on every call.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class IndexedAccessor extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final List items;

    /**
     * The Function1 argument is accepted but not stored, so this constructor behaves the same as
     * the two-argument one.
     */
    public IndexedAccessor(int i, Function1 function1, List list) {
        super(1);
        this.kind = i;
        this.items = list;
    }

    /**
     * The index may be any boxed Number and is truncated by intValue, so 2.7 reads element 2.
     * Every listed kind calls get first, so on standard List implementations an index outside the
     * list fails there, before any cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            case 4:
                this.items.get(((Number) obj).intValue());
                return null;
            case 5:
                this.items.get(((Number) obj).intValue());
                return null;
            case 6:
                this.items.get(((Number) obj).intValue());
                return null;
            case 7:
                this.items.get(((Number) obj).intValue());
                return null;
            case 8:
                this.items.get(((Number) obj).intValue());
                return null;
            case 9:
                this.items.get(((Number) obj).intValue());
                return null;
            case 10:
                this.items.get(((Number) obj).intValue());
                return null;
            case 11:
                // Kinds 11, 17 and 21 cast the element to ProgramPlan, VerseEntry or Session and
                // return its id; an element of another type throws ClassCastException.
                return ((ProgramPlan) this.items.get(((Number) obj).intValue())).id;
            case 12:
                this.items.get(((Number) obj).intValue());
                return null;
            case 13:
                this.items.get(((Number) obj).intValue());
                return null;
            case 14:
                this.items.get(((Number) obj).intValue());
                return null;
            case 16:
                this.items.get(((Number) obj).intValue());
                return null;
            case 17:
                return ((VerseEntry) this.items.get(((Number) obj).intValue())).id;
            case 18:
                this.items.get(((Number) obj).intValue());
                return null;
            case 20:
                this.items.get(((Number) obj).intValue());
                return null;
            case 21:
                return ((Session) this.items.get(((Number) obj).intValue())).id;
            case 22:
                this.items.get(((Number) obj).intValue());
                return null;
            case 23:
                this.items.get(((Number) obj).intValue());
                return null;
            case 24:
                // Kinds 24 and 27 return the pair's first component: for items [(a, 1), (b, 2)]
                // and argument 1 the result is b.
                return ((Pair) this.items.get(((Number) obj).intValue())).getFirst();
            case 25:
                this.items.get(((Number) obj).intValue());
                return null;
            case 26:
                this.items.get(((Number) obj).intValue());
                return null;
            case 27:
                return ((Pair) this.items.get(((Number) obj).intValue())).getFirst();
            case 28:
                this.items.get(((Number) obj).intValue());
                return null;
        }
        // Reached for any kind without a case, including negative values and values above 28.
        throw new IllegalStateException("IndexedAccessor kind " + this.kind + " stands in IndexedAccessorUnreached.java");
    }

    public IndexedAccessor(List list, int i) {
        super(1);
        this.kind = i;
        this.items = list;
    }
}
