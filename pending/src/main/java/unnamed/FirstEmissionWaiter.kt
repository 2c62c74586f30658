package unnamed

import kotlinx.coroutines.flow.first

/** Suspends until the store's state flow emits a value that passes the check, and returns it. */
class FirstEmissionWaiter {
    /**
     * Stops collecting at the first value that passes the check.
     */
    suspend fun run(): Any? = AppStore.state.first { VisibilityCheck(it) }
}
