package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Collects [flow] into [collector] while a second job runs with [mapper]; cancels both when collection ends. */
class FlowForwarder(
    private val flow: StateFlow<Any?>,
    private val mapper: StateFlowMapper,
    private val collector: FlowCollector<Any?>,
) {
    suspend fun CoroutineScope.run() {
        // Launched before collect, because collect suspends this coroutine.
        launch { with(StopWhenDoneCollector(mapper, this@run)) { run() } }
        flow.collect(MappingCollector(collector, 5))
        // Cancelling the scope also stops the job launched above.
        cancel()
    }
}
