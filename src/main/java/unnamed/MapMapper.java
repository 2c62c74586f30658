// Comparators built from one captured value; kind picks which: 9 (PlanAccess's category order) and 15 (a comparator reversed).
package unnamed;

import java.util.Collection;
import java.util.Comparator;

public final class MapMapper implements Comparator {
    public final Object captured;
    public final int kind;

    public MapMapper(Object captured, int kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Kind 15: the captured comparator reversed.
        if (kind == 15) {
            return ((Comparator) captured).compare(b, a);
        }
        if (kind != 9) {
            throw new IllegalArgumentException("No comparator of kind " + kind);
        }
        // Kind 9: the categories suggested for the profile (PlanAccess.getHabitCategories) come
        // first; the sort is stable, so each group keeps its order.
        Collection suggested = (Collection) captured;
        return Boolean.compare(!suggested.contains(a), !suggested.contains(b));
    }
}
