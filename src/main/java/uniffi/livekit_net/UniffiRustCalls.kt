package uniffi.livekit_net

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.UniffiHandleMap
import unnamed.InternalException

/**
 * Glue between Kotlin and the Rust scaffolding: checks call status and drives Rust futures from
 * coroutines.
 */
public object UniffiRustCalls {
    /**
     * Returns only on success; every other status throws, so code after this call may use the
     * result.
     */
    fun checkCallStatus(errorHandler: Lifter, status: UniffiRustCallStatus) {
        if (status.isSuccess()) {
            return;
        } else if (status.isError()) {
            throw errorHandler.lift(status.error_buf) as Throwable
        } else if (status.isPanic()) {
            // when the rust code sees a panic, it tries to construct a rustBuffer
            // with the message.  but if that code panics, then it just sends back
            // an empty buffer.
            if (status.error_buf.len > 0) {
                val errorBuf = status.error_buf
                val message = try {
                    val bytes = ByteArray(errorBuf.len.toInt())
                    errorBuf.asByteBuffer()!!.get(bytes)
                    String(bytes, Charsets.UTF_8)
                } finally {
                    // Freed in finally so the panic buffer is released even if copying or decoding
                    // the message throws.
                    RustBufferHelper.free(errorBuf)
                }
                throw InternalException(message)
            } else {
                throw InternalException("Rust panic")
            }
        } else {
            throw InternalException("Unknown rust call status: ${status.code}")
        }
    }

    // Handles of continuations waiting on a Rust future poll
    val continuationHandles = UniffiHandleMap<Continuation<Byte>>()

    // Awaits a UniFFI Rust future, then completes, lifts and frees it
    suspend fun<T, F> rustCallAsync(
        rustFuture: Long,
        pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
        completeFunc: (Long, UniffiRustCallStatus) -> F,
        freeFunc: (Long) -> Unit,
        liftFunc: (F) -> T,
        errorHandler: Lifter
    ): T {
        try {
            // Poll again until the future reports ready (0)
            do {
                // The stored handle is how the Rust waker finds this continuation and resumes it
                // with the poll result.
                val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                    pollFunc(
                        rustFuture,
                        uniffiRustFutureContinuationCallbackImpl.INSTANCE,
                        continuationHandles.insert(continuation)
                    )
                }
            } while (pollResult != 0.toByte())
            // A fresh status each time; completeFunc fills it in and checkCallStatus reads it.
            var status = UniffiRustCallStatus();
            val r = completeFunc(rustFuture, status)
            // Checked before lifting, so an error or panic result is never passed to liftFunc.
            checkCallStatus(errorHandler, status)
            return liftFunc(r)
        } finally {
            // Runs on success, error and cancellation alike; rustFuture must not be used after
            // this.
            freeFunc(rustFuture)
        }
    }

    // Handles of jobs launched for foreign async calls
    val jobHandles = UniffiHandleMap<Job>()
}
