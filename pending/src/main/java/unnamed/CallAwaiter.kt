/*
 * Suspends the caller until the callback stored in callHolder resumes its continuation, and
 * returns that resumed value. The continuation and cancellation handler are set before connect
 * starts the call.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request

private suspend fun callAwaiter(
    callHolder: ServiceClient2,
    request: Request,
): Any? {
    return suspendCancellableCoroutine { continuation ->
        callHolder.continuation = continuation
        continuation.invokeOnCancellation(ElementFormatter(callHolder, 14))
        callHolder.call = callHolder.connector.connect(
            request,
            callHolder,
        )
    }
}
