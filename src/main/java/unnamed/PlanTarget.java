/*
 * Exercise performance target with two shared instances told apart by kind. toString prints
 * AmrapTarget() for kind 0 and UnknownTarget() for any other kind.
 */
package unnamed;

public final class PlanTarget extends androidx.health.connect.client.records.ExercisePerformanceTarget {
    public static final PlanTarget AMRAP_TARGET = new PlanTarget(0);
    public static final PlanTarget UNKNOWN_TARGET = new PlanTarget(1);
    public final int kind;

    public PlanTarget(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "AmrapTarget()";
            default:
                return "UnknownTarget()";
        }
    }
}
