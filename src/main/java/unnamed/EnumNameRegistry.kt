/*
 * Shared coroutine scope whose SupervisorJob isolates child failures, plus the set of AiQuota
 * entry names.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object EnumNameRegistry {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    val enumNames: Set<String> = AiQuota.entries.map { it.name }.toSet()
}
