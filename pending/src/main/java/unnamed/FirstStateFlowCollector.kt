/*
 * Suspends until AppStore.state emits a value accepted by StateFlowPredicate(2, null), then
 * returns that value.
 */
package unnamed

import kotlinx.coroutines.flow.first

class FirstStateFlowCollector {
    suspend operator fun invoke(): Any? = AppStore.state.first(StateFlowPredicate(2, null))
}
