// The base of the bundled copy of WorkManager's constraint controllers (StatePredicate). It holds the copy's own tracker
// (ObservableValueHolder); the served BaseConstraintController takes the served ConstraintTracker and keeps its reason
// and isConstrained protected, so the copy's DispatchRunnable could not call them.
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintMatcher {
    public final ObservableValueHolder tracker;

    public ConstraintMatcher(ObservableValueHolder tracker) {
        this.tracker = tracker;
    }

    public abstract int stopReason();

    public abstract boolean hasConstraint(WorkSpec entry);

    public abstract boolean isConstrained(Object obj);
}
