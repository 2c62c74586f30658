// The copy's "constraint not met" result (WorkManager's ConstraintsNotMet), with the controller's stop reason.
package unnamed;

public final class ConstraintMatched extends ConstraintResult {
    public final int reason;

    public ConstraintMatched(int reason) {
        this.reason = reason;
    }
}
