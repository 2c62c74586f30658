/*
 * A Flow view of a StateFlow that, on each collection, wraps the downstream collector in a
 * MappingCollector chosen by mode.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import unnamed.MappingCollector as TransformingCollector

/** 按 mode 选择对应的收集器包装，再收集源 StateFlow */
class StateFlowMapper(
    val source: StateFlow<*>,
    val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Modes 0 to 8 each map to a fixed second argument, and any other value, negative or above
        // 8, uses 17; for example, mode 2 gives 6.
        val wrapped = when (mode) {
            0 -> TransformingCollector(collector, 3)
            1 -> TransformingCollector(collector, 4)
            2 -> TransformingCollector(collector, 6)
            3 -> TransformingCollector(collector, 8)
            4 -> TransformingCollector(collector, 9)
            5 -> TransformingCollector(collector, 10)
            6 -> TransformingCollector(collector, 11)
            7 -> TransformingCollector(collector, 12)
            8 -> TransformingCollector(collector, 13)
            else -> TransformingCollector(collector, 17)
        }
        // Each collect call builds its own wrapper and then collects the source through it.
        source.collect(wrapped)
    }
}
