package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Comparators handed to sortedWith. Kind 17 ranks HabitNudges' habit tallies by weight, highest first. */
public final class ComparatorLambdas implements Comparator {
    public final int kind;

    public ComparatorLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Double.compare(((HabitScore) ((Map.Entry) b).getValue()).weight,
                ((HabitScore) ((Map.Entry) a).getValue()).weight);
    }
}
