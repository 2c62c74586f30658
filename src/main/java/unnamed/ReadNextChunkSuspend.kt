/*
 * Reads the next chunk from a native byte stream reader. It pins the reader with a reference count
 * while starting the native call, then suspends on the returned Rust future and lifts its buffer
 * into bytes.
 */
package unnamed

import io.livekit.ffi.ByteStreamReader
import io.livekit.ffi.FutureCompleteRustBuffer
import io.livekit.ffi.RustBufferBytesLifter
import io.livekit.ffi.UniffiLib
import io.livekit.ffi.rustCallAsync

import java.util.concurrent.atomic.AtomicLong

suspend fun ReadNextChunkSuspend(reader: ByteStreamReader): Any? {
    val callCounter: AtomicLong = reader.refCount
    val cleanup = reader.cleanable
    // Reserve a call slot so the native object is not freed while in use.
    var current: Long
    do {
        current = callCounter.get()
        // Zero means the reader is already destroyed; MAX_VALUE would wrap when incremented.
        if (current == 0L) {
            throw IllegalStateException(ByteStreamReader::class.java.simpleName + " object has already been destroyed")
        }
        if (current == Long.MAX_VALUE) {
            throw IllegalStateException(ByteStreamReader::class.java.simpleName + " call counter would overflow")
        }
    } while (!callCounter.compareAndSet(current, current + 1L))
    val future = try {
        UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_bytestreamreader_next(reader.uniffiCloneHandle())
    } finally {
        // The slot is released once the call starts, not after the await. If it held the last
        // reference, such as a count going from 1 to 0, the cleaner frees the native object.
        if (callCounter.decrementAndGet() == 0L && cleanup != null) {
            cleanup.clean()
        }
    }
    return rustCallAsync(
        future,
        UniffiLib.INSTANCE::ffi_livekit_ffi_rust_future_poll_rust_buffer,
        FutureCompleteRustBuffer.INSTANCE,
        UniffiLib.INSTANCE::ffi_livekit_ffi_rust_future_free_rust_buffer,
        RustBufferBytesLifter.INSTANCE,
        FfiException.ffiHandle
    )
}
