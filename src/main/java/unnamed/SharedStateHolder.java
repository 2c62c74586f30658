/*
 * A process-wide flow that starts at null. mutableState is the writable side, and state exposes
 * the same value read-only.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class SharedStateHolder {
    public static final MutableStateFlow mutableState = StateFlowKt.MutableStateFlow(null);
    public static final StateFlow state = FlowKt.asStateFlow(mutableState);
}
