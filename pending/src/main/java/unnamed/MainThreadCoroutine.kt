/*
 * Reads the lifecycle from the bound scope, then runs runScopedJob with it on the main dispatcher,
 * without redispatching if already there.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun mainThreadCoroutine(boundScope: LifecycleBoundScope, requester: PermissionRequester) {
    val lifecycle = boundScope.lifecycle
    withContext(Dispatchers.Main.immediate) {
        runScopedJob(
            state = lifecycle,
            lambdaSource = requester,
        )
    }
}
