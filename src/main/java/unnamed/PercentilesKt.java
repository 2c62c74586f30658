package unnamed;

import java.util.List;

public final class PercentilesKt {
    private PercentilesKt() {}

    /**
     * The element 1/divisor of the way into a sorted, non-empty list: with divisor 2 the median
     * (the upper one of an even count).
     */
    public static Object percentile(int divisor, List sorted) {
        return sorted.get(sorted.size() / divisor);
    }
}
