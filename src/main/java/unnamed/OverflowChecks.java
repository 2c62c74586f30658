// Overflow guard for CheckedMath: throws ArithmeticException naming the operation and operands when the check fails.
package unnamed;

public final class OverflowChecks {
    private OverflowChecks() {}

    public static void checkNoOverflow(boolean condition, String methodName, long a, long b) {
        if (!condition) {
            throw new ArithmeticException("overflow: " + methodName + "(" + a + ", " + b + ")");
        }
    }
}
