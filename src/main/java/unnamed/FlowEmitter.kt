/*
 * Emits a single empty map to the collector and returns.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowEmitter(collector: FlowCollector<Any?>) {
    collector.emit(emptyMap<Any?, Any?>())
}
