/*
 * Provides `long` addition, subtraction and multiplication that pass an overflow condition to
 * `OverflowChecks.checkNoOverflow` instead of silently wrapping.
 */
package unnamed;

public abstract class CheckedMath {
    public static long checkedAdd(long j, long j2) {
        long j3;
        j3 = j + j2;
        // Overflow is possible only when the operands share a sign and the result's sign differs
        // from theirs. For example, `Long.MAX_VALUE + 1` gives a negative result and fails the
        // check.
        OverflowChecks.checkNoOverflow((j ^ j2) < 0 | (j ^ j3) >= 0, "checkedAdd", j, j2);
        return j3;
    }

    public static long checkedMultiply(long j, long j2) {
        int secondary;
        int numberOfLeadingZeros = Long.numberOfLeadingZeros(j) + Long.numberOfLeadingZeros(~j);
        int numberOfLeadingZeros2 = Long.numberOfLeadingZeros(j2) + numberOfLeadingZeros;
        secondary = Long.numberOfLeadingZeros(~j2) + numberOfLeadingZeros2;
        // A sum of leading zeros and leading ones above 65 means the product fits in a `long`, so
        // the checks are skipped.
        if (secondary > 65) {
            return j * j2;
        }
        OverflowChecks.checkNoOverflow(secondary >= 64, "checkedMultiply", j, j2);
        // Catches the case `-1 * Long.MIN_VALUE`, which wraps back to `MIN_VALUE` and would pass
        // the division check below.
        OverflowChecks.checkNoOverflow(j >= 0 | (j2 != Long.MIN_VALUE), "checkedMultiply", j, j2);
        long j3 = j * j2;
        OverflowChecks.checkNoOverflow(j == 0 || j3 / j == j2, "checkedMultiply", j, j2);
        return j3;
    }

    public static long checkedSubtract(long j, long j2) {
        long j3;
        j3 = j - j2;
        OverflowChecks.checkNoOverflow(((j ^ j2) >= 0) | ((j ^ j3) >= 0), "checkedSubtract", j, j2);
        return j3;
    }
}
