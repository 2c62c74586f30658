/*
 * Sends ProtoHelper.INITIAL as a single value to the given flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

suspend fun EmitUnitCoroutine(needsSync: FlowCollector<ProtoHelper?>) {
    needsSync.emit(ProtoHelper.INITIAL)
}
