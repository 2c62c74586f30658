/*
 * Returns the last value a progression from start in steps of step reaches without passing end,
 * using non-negative remainders so that negative numbers work.
 */
package unnamed;

public abstract class StepUtils {
    public static final int alignToStep(int start, int end, int step) {
        // Example: start 1, end 10, step 4 gives endMod 2, startMod 1 and diff 1, so the result is
        // 9, the last value of 1, 5, 9.
        if (step > 0) {
            // When start is not below end, end is returned unchanged.
            if (start < end) {
                int endMod = end % step;
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int diff = (endMod - startMod) % step;
                if (diff < 0) {
                    diff += step;
                }
                end -= diff;
            }
        } else {
            // Only a zero step reaches this check, and it throws.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // Example: start 10, end 1, step -4 gives startMod 2, endMod 1 and diff 1, so the
            // result is 2, the last value of 10, 6, 2.
            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                if (startMod < 0) {
                    startMod += negatedStep;
                }
                int endMod = end % negatedStep;
                if (endMod < 0) {
                    endMod += negatedStep;
                }
                int diff = (startMod - endMod) % negatedStep;
                if (diff < 0) {
                    diff += negatedStep;
                }
                end += diff;
            }
        }
        return end;
    }
}
