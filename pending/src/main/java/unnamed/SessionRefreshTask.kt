/*
 * Refreshes a session by emitting the request through the given delegate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun refreshSession(
	scope: CoroutineScope,
	currentDelegate: SwitchingDelegate,
	request: SessionRequest,
) {
	currentDelegate.emitValue(request)
}
