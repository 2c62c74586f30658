// A listener of the bundled copy of WorkManager's constraint tracker (ObservableValueHolder): the controller it asks and
// the flow's producer scope that DispatchRunnable's kind 17 sends the controller's result to.
package unnamed;

import kotlinx.coroutines.channels.ProducerScope;

public final class ConstraintEntry {
    public final ConstraintMatcher matcher;
    public final ProducerScope scope;

    public ConstraintEntry(ConstraintMatcher matcher, ProducerScope scope) {
        this.matcher = matcher;
        this.scope = scope;
    }
}
