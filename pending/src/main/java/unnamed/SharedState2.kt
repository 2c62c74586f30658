package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Process-wide holder of a supervisor-backed [CoroutineScope], a lazily built value and a state flow. */
object SharedState2 {

    /**
     * SupervisorJob keeps one failing child from cancelling the scope and its other children.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    val lazyValue: LazyValue = LazyValue(ValueProvider(0))

    val _state = MutableStateFlow<Any>(Unknown)
    val state: StateFlow<Any> = _state.asStateFlow()
}
