/*
 * Models one planned exercise step as a value object. The constructor stores type, category,
 * completion goal, performance targets and an optional description. equals, hashCode and toString
 * all use these same five fields, so two steps built from equal values compare and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single planned step of a structured exercise.
 */
public final class PlannedExerciseStep {

    public final int exerciseType;

    public final int exerciseCategory;

    /** May be null. */
    public final String description;

    /** When the step is considered complete. */
    public final androidx.health.connect.client.records.ExerciseCompletionGoal completionGoal;

    /**
     * Compared with ArrayList.equals, so targets must match in the same order.
     */
    public final ArrayList performanceTargets;

    /**
     * @param exerciseType the exercise type.
     * @param exerciseCategory the exercise category.
     * @param completionGoal the goal to reach before finishing the step.
     * @param performanceTargets performance targets for the step.
     * @param str a description of the step.
     */
    public PlannedExerciseStep(int exerciseType, int exerciseCategory, androidx.health.connect.client.records.ExerciseCompletionGoal completionGoal, ArrayList performanceTargets, String str) {
        this.exerciseType = exerciseType;
        this.exerciseCategory = exerciseCategory;
        this.completionGoal = completionGoal;
        this.performanceTargets = performanceTargets;
        this.description = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlannedExerciseStep)) {
            return false;
        }
        PlannedExerciseStep plannedExerciseStep = (PlannedExerciseStep) other;
        int i = plannedExerciseStep.exerciseType;
        // Fields are compared type, category, description, goal, then targets. The description may
        // be null because Intrinsics.areEqual handles null, but the goal and targets are
        // dereferenced and must be non-null.
        if (this.exerciseType != i || this.exerciseCategory != plannedExerciseStep.exerciseCategory || !Intrinsics.areEqual(this.description, plannedExerciseStep.description) || !this.completionGoal.equals(plannedExerciseStep.completionGoal) || !this.performanceTargets.equals(plannedExerciseStep.performanceTargets)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = (this.exerciseType * 31) + this.exerciseCategory;
        String str = this.description;
        // Folds the fields with multiplier 31 in the same order as equals. For example, type 2,
        // category 3, a null description, a goal hashing to 0 and an empty list (hash 1) give ((65
        // × 31 + 0) × 31 + 0) × 31 + 1 = 1,936,416.
        return this.performanceTargets.hashCode() + ((this.completionGoal.hashCode() + ((i * 31) + (str != null ? str.hashCode() : 0)) * 31) * 31);
    }

    public final String toString() {
        int i = this.exerciseType;
        int i2 = this.exerciseCategory;
        String str = this.description;
        androidx.health.connect.client.records.ExerciseCompletionGoal completionGoal = this.completionGoal;
        ArrayList arrayList = this.performanceTargets;
        StringBuilder sb = new StringBuilder("PlannedExerciseStep(exerciseType=");
        sb.append(i);
        sb.append(", exerciseCategory=");
        sb.append(i2);
        sb.append(", description=");
        sb.append(str);
        sb.append(", completionGoal=");
        sb.append(completionGoal);
        sb.append(", performanceTargets=");
        sb.append(arrayList);
        sb.append(")");
        return sb.toString();
    }
}
