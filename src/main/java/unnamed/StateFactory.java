// For the bundled copy of LiveKit's Track (TrackHandle): LiveKit's flowDelegate makes its
// MutableStateFlowDelegate, whose copy here is ObservableStateFlow, over a new MutableStateFlow.
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFactory {
    private StateFactory() {
    }

    public static ObservableStateFlow create(Object initialValue, TwoArgSuspendFunction onChange) {
        return new ObservableStateFlow(StateFlowKt.MutableStateFlow(initialValue), onChange);
    }
}
