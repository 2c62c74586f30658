/*
 * Value type for one repeated block of exercise steps: a repetition count, an optional description
 * and the list of steps. Equality and hashing cover all three.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PlannedExerciseBlock {
    public final String description;
    public final ArrayList steps;
    public final int repetitions;

    public PlannedExerciseBlock(int i, String str, ArrayList arrayList) {
        this.repetitions = i;
        this.steps = arrayList;
        this.description = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlannedExerciseBlock)) {
            return false;
        }
        PlannedExerciseBlock plannedExerciseBlock = (PlannedExerciseBlock) obj;
        if (this.repetitions != plannedExerciseBlock.repetitions) {
            return false;
        }
        // description may be null and is compared null-safely; steps must be non-null for the next
        // check.
        if (!Intrinsics.areEqual(this.description, plannedExerciseBlock.description)) {
            return false;
        }
        if (!this.steps.equals(plannedExerciseBlock.steps)) {
            return false;
        }
        return true;
    }

    /**
     * Example: repetitions 3, a null description and empty steps give (3*31 + 0)*31 + 1 = 2884,
     * since an empty ArrayList hashes to 1.
     */
    public final int hashCode() {
        int i = this.repetitions * 31;
        String str = this.description;
        return this.steps.hashCode() + ((i + (str != null ? str.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "PlannedExerciseBlock(repetitions=" + this.repetitions + ", description=" + this.description + ", steps=" + this.steps + ")";
    }
}
