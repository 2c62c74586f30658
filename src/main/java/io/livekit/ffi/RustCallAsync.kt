package io.livekit.ffi

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits a Rust future: polls it until Rust reports it ready (0), then completes it, checks the
 * call status with errorHandler and lifts the result. The future is freed in every case, also when
 * the call fails or the coroutine is cancelled.
 */
suspend fun <T, F> rustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: RustErrorLifter,
): T {
    try {
        do {
            // The Rust waker passes the stored handle back to
            // uniffiRustFutureContinuationCallbackImpl, which resumes this continuation.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl.INSTANCE,
                    RustCallChecker.continuationHandles.insert(continuation),
                )
            }
        } while (pollResult != 0.toByte())
        val status = UniffiRustCallStatus()
        val result = completeFunc(rustFuture, status)
        RustCallChecker.check(errorHandler, status)
        return liftFunc(result)
    } finally {
        freeFunc(rustFuture)
    }
}
