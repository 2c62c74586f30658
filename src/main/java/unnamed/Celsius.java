/*
 * Immutable temperature in degrees Celsius, ordered with Double.compare and printed as the number
 * followed by " Celsius".
 */
package unnamed;

public final class Celsius implements Comparable {
    public final double degrees;
    public static final CelsiusConverter CONVERTER = new CelsiusConverter();

    public Celsius(double degrees) {
        this.degrees = degrees;
    }

    @Override
    public final int compareTo(Object obj) {
        Celsius celsius = (Celsius) obj;
        return Double.compare(this.degrees, celsius.degrees);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Celsius)) {
            return false;
        }
        Celsius celsius = (Celsius) obj;
        // Uses primitive ==, so a NaN value is unequal even to itself and 0.0 equals -0.0, while
        // Double.compare in compareTo orders -0.0 before 0.0 and NaN equal to NaN.
        return this.degrees == celsius.degrees;
    }

    public final int hashCode() {
        return Double.hashCode(this.degrees);
    }

    public final String toString() {
        return this.degrees + " Celsius";
    }
}
