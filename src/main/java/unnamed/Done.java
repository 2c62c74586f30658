/*
 * Immutable SosPhase value that pairs a TimerPhase outcome with optional coordinates, and
 * compares, hashes and prints them field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Done extends SosPhase {
    public final TimerPhase outcome;
    /**
     * Boxed, so either coordinate may be null. equals compares through Intrinsics.areEqual, and
     * hashCode maps a null coordinate to 0.
     */
    public final Double lat;
    public final Double lng;

    public Done(TimerPhase outcome, Double lat, Double lng) {
        this.outcome = outcome;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Done)) return false;
        Done done = (Done) o;
        if (!Intrinsics.areEqual(this.outcome, done.outcome)) return false;
        if (!Intrinsics.areEqual(this.lat, done.lat)) return false;
        if (!Intrinsics.areEqual(this.lng, done.lng)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.outcome.hashCode();
        // The fields are combined with multiplier 31. For example, with outcome hash h, lat null
        // and lng 1.0, the result is 31*(31*h+0)+Double.hashCode(1.0).
        result = 31 * result + (this.lat == null ? 0 : this.lat.hashCode());
        result = 31 * result + (this.lng == null ? 0 : this.lng.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Done(outcome=").append(this.outcome);
        sb.append(", lat=").append(this.lat);
        sb.append(", lng=").append(this.lng);
        sb.append(")");
        return sb.toString();
    }
}
