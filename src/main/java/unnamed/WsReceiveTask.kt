/*
 * Receives one optional message from a native WebSocket connection through the livekit_net
 * bindings. It raises the object's call counter so the native object stays alive while a cloned
 * handle starts the receive, then lowers it again, running the cleaner if it reaches zero. The
 * returned future is polled, completed and freed through the async helper, and the result buffer
 * is lifted into a nullable byte array.
 */
package unnamed

import kotlin.coroutines.Continuation
import uniffi.livekit_net.ErrorLifter
import uniffi.livekit_net.FfiObject
import uniffi.livekit_net.OptionalByteArrayConverter
import uniffi.livekit_net.RustBufferLifting
import uniffi.livekit_net.UniffiLib
import uniffi.livekit_net.UniffiRustCalls

class WsReceiveTask(private val connection: Any, completion: Continuation<*>?) : suspend () -> ByteArray? {
    override suspend fun invoke(): ByteArray? {
        val wsConnection = connection as FfiObject
        val callCounter = wsConnection.refCount
        val cleanable = wsConnection.cleanable
        // Count this call so the native object is not freed while it runs.
        do {
            val count = callCounter.get()
            // Zero means the object was already destroyed, so no new call may start.
            if (count == 0L) {
                throw IllegalStateException(FfiObject::class.java.simpleName + " object has already been destroyed")
            }
            // Stops at Long.MAX_VALUE so the increment cannot wrap around.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(FfiObject::class.java.simpleName + " call counter would overflow")
            }
        } while (!callCounter.compareAndSet(count, count + 1L))
        val future = try {
            UniffiLib.INSTANCE.uniffi_livekit_net_fn_method_wsconnection_recv(wsConnection.cloneHandle())
        } finally {
            if (callCounter.decrementAndGet() == 0L && cleanable != null) {
                cleanable.clean()
            }
        }
        return UniffiRustCalls.rustCallAsync(
            future,
            UniffiLib.INSTANCE::ffi_livekit_net_rust_future_poll_rust_buffer,
            UniffiLib.INSTANCE::ffi_livekit_net_rust_future_complete_rust_buffer,
            UniffiLib.INSTANCE::ffi_livekit_net_rust_future_free_rust_buffer,
            { RustBufferLifting.lift(OptionalByteArrayConverter.INSTANCE, it) as ByteArray? },
            ErrorLifter()
        )
    }
}
