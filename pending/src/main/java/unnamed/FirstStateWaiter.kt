/*
 * Suspends until the shared call state first leaves initial, then returns that state.
 */
package unnamed

import kotlinx.coroutines.flow.first

private suspend fun firstStateWaiter() =
    CallStateHolder.state
        .first { it != AppCallState.initial }
