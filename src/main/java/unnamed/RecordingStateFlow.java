/*
 * Wraps a StateFlow and forwards getReplayCache, collect and getValue to it unchanged. Only
 * readValue adds a side effect, so reads through getValue leave no record in ThreadFlags.
 */
package unnamed;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingStateFlow implements StateFlow {
    public final StateFlow delegate;

    public RecordingStateFlow(StateFlow stateFlow) {
        this.delegate = stateFlow;
    }

    // Stores this flow in ThreadFlags.threadValue when the flag is set, then returns the current value
    public final Object readValue() {
        // Comparing against Boolean.TRUE with areEqual means a null flag counts as unset.
        if (Intrinsics.areEqual(ThreadFlags.booleanFlag.get(), Boolean.TRUE)) {
            ThreadFlags.threadValue.set(this);
        }
        return this.delegate.getValue();
    }

    @Override // kotlinx.coroutines.flow.StateFlow
    public final List getReplayCache() {
        return this.delegate.getReplayCache();
    }

    @Override // kotlinx.coroutines.flow.StateFlow, kotlinx.coroutines.flow.SharedFlow, kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        return this.delegate.collect(flowCollector, continuation2);
    }

    @Override // kotlinx.coroutines.flow.StateFlow
    public final Object getValue() {
        // Unlike readValue, this never writes to ThreadFlags.threadValue.
        return this.delegate.getValue();
    }
}
