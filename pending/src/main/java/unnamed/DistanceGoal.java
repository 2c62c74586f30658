package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DistanceGoal extends DataObject {
    public final Distance distance;

    public DistanceGoal(Distance distance) {
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DistanceGoal)) {
            return false;
        }
        return Intrinsics.areEqual(this.distance, ((DistanceGoal) other).distance);
    }

    @Override
    public final int hashCode() {
        return this.distance.hashCode();
    }

    @Override
    public final String toString() {
        return "DistanceGoal(distance=" + this.distance + ")";
    }
}
