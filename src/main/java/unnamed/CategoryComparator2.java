// Orders the hours of the day (RhythmReminderManager's peak candidates) by their smoothed use.
package unnamed;

import java.util.Comparator;

/** Kind 13: hours (0..23) by values[hour], the largest first; equal values keep their order. */
public final class CategoryComparator2 implements Comparator {
    public final double[] values;
    public final int kind;

    public CategoryComparator2(double[] values, int kind) {
        this.values = values;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind != 13) {
            throw new IllegalArgumentException("No comparator of kind " + kind);
        }
        return Double.compare(values[((Number) b).intValue()], values[((Number) a).intValue()]);
    }
}
