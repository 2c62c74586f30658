/*
 * Exercise completion goal defined by a distance Length, with value semantics: two goals are equal
 * when their distances are equal, and both the hash and the text form come from the distance
 * alone.
 */
package unnamed;

import androidx.health.connect.client.records.ExerciseCompletionGoal;
import androidx.health.connect.client.units.Length;
import kotlin.jvm.internal.Intrinsics;

public final class DistanceGoal extends ExerciseCompletionGoal {
    public final Length distance;

    public DistanceGoal(Length distance) {
        this.distance = distance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object that is not a DistanceGoal, including other goal types, is unequal.
        if (!(other instanceof unnamed.DistanceGoal)) {
            return false;
        }
        return Intrinsics.areEqual(this.distance, ((unnamed.DistanceGoal) other).distance);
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
