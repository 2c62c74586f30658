/*
 * Wraps a double so it can be ordered and compared as an object.
 */
package unnamed;

public final class ComparableDouble implements Comparable {
    public static final ComparableDoubleCompanion Companion = new ComparableDoubleCompanion();
    public final double value;

    public ComparableDouble(double value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object passed) {
        ComparableDouble that = (ComparableDouble) passed;
        // Double.compare gives a total order: NaN sorts above every other value, and -0.0 sorts
        // below 0.0.
        int compare = Double.compare(this.value, that.value);
        return compare;
    }

    @Override
    public final boolean equals(Object passed) {
        if (this == passed) return true;
        if (!(passed instanceof ComparableDouble)) return false;
        double thatValue = ((ComparableDouble) passed).value;
        // Primitive == is used here, so a NaN value equals only the same object.
        return this.value == thatValue;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        String str = value + "";
        return str;
    }
}
