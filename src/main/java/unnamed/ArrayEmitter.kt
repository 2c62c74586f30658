/*
 * Emits one value into the collector per call, chosen by kind: kind 0 emits what SetFactory.toList
 * returns for the pairs, and any other kind picks one ConstraintResult from the array.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class ArrayEmitter(val kind: Int) {

    public suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            0 -> {
                collector.emit(SetFactory.toList(values as Array<Pair<Any?, Any?>>))
            }
            else -> {
                val results: Array<ConstraintResult> = values as Array<ConstraintResult>

                // For example, [default, A, B] emits A, while an empty or all-default array emits
                // the default.
                val fallback: ConstraintResult = DefaultSeedHolder.INSTANCE_HOLDER
                // First result that differs from the default one, else the default
                val result: Any = results.firstOrNull {
                    it != fallback
                } ?: fallback

                collector.emit(result)
            }
        }
    }
}
