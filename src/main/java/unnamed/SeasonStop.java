/*
 * Value object that pairs a distance with a name; equality, hashing and text are all based on both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonStop {
    public final double atKm;
    public final String name;

    public SeasonStop(double atKm, String name) {
        this.atKm = atKm;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeasonStop)) {
            return false;
        }
        SeasonStop other = (SeasonStop) obj;
        // Double.compare makes NaN equal to NaN but 0.0 unequal to -0.0, and Intrinsics.areEqual
        // compares names null-safely.
        return Double.compare(atKm, other.atKm) == 0 && Intrinsics.areEqual(name, other.name);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls name.hashCode() directly, so name must not be null.
        return name.hashCode() + Double.hashCode(this.atKm) * 31;
    }

    @Override
    public final String toString() {
        double km = this.atKm;
        String stopName = this.name;
        // Produces text such as SeasonStop(atKm=12.5, name=Ridge).
        StringBuilder sb = new StringBuilder("SeasonStop(atKm=");
        sb.append(km);
        sb.append(", name=");
        sb.append(stopName);
        sb.append(")");
        return sb.toString();
    }
}
