/*
 * Closes a native WebSocket connection through generated FFI bindings. It holds a call reference
 * while it clones the handle, then awaits the returned native future.
 */
package unnamed

import kotlin.coroutines.Continuation
import uniffi.livekit_net.ErrorLifter
import uniffi.livekit_net.FfiObject
import uniffi.livekit_net.UniffiLib
import uniffi.livekit_net.UniffiRustCalls

class WebSocketCloser(private val connection: Any, completion: Continuation<*>?) : suspend () -> Unit {
  override suspend fun invoke() {
    val ws = connection as FfiObject
    val callCounter = ws.refCount
    val cleanable = ws.cleanable
    // Hold a call reference so the native object stays alive while its pointer is in use.
    var count: Long
    // Retries while another thread changes the count between the read and the compare-and-set. A
    // count of zero means the object is already destroyed.
    do {
      count = callCounter.get()
      if (count == 0L) {
        throw IllegalStateException(FfiObject::class.java.simpleName + " object has already been destroyed")
      }
      if (count == Long.MAX_VALUE) {
        throw IllegalStateException(FfiObject::class.java.simpleName + " call counter would overflow")
      }
    } while (!callCounter.compareAndSet(count, 1L + count))
    val future = try {
      UniffiLib.INSTANCE.uniffi_livekit_net_fn_method_wsconnection_close(ws.cloneHandle())
    } finally {
      // If this call held the last reference, the native resource is cleaned once the handle has
      // been cloned.
      if (callCounter.decrementAndGet() == 0L && cleanable != null) {
        cleanable.clean()
      }
    }
    // Polls the future until done, completes it as a void result, then frees it.
    UniffiRustCalls.rustCallAsync(future,
        UniffiLib.INSTANCE::ffi_livekit_net_rust_future_poll_void,
        UniffiLib.INSTANCE::ffi_livekit_net_rust_future_complete_void,
        UniffiLib.INSTANCE::ffi_livekit_net_rust_future_free_void,
        { it },
        ErrorLifter(),
    )
  }
}
