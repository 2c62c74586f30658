/*
 * Fetches the next chunk from a native text stream reader and returns it as UTF-8 bytes, or null
 * when the chunk is null.
 */
package unnamed

import io.livekit.ffi.FutureCompleteRustBufferAlt
import io.livekit.ffi.RustBufferStringLifter
import io.livekit.ffi.TextStreamReader
import io.livekit.ffi.UniffiLib
import io.livekit.ffi.rustCallAsync

suspend fun TextStreamReaderReadBytes(reader: TextStreamReader): ByteArray? {
    val callCounter = reader.refCount
    val cleanable = reader.cleanable
    // Reserve a call on the native object so it cannot be freed while the call runs
    do {
        val count = callCounter.get()
        // A count of zero means the native object was already released.
        if (count == 0L) {
            throw IllegalStateException(TextStreamReader::class.java.simpleName + " object has already been destroyed")
        }
        if (count == Long.MAX_VALUE) {
            throw IllegalStateException(TextStreamReader::class.java.simpleName + " call counter would overflow")
        }
    } while (!callCounter.compareAndSet(count, count + 1))
    // The reservation covers only getting the future, and finally releases it even if the native
    // call throws.
    val future = try {
        UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_textstreamreader_next(reader.uniffiCloneHandle())
    } finally {
        // The last holder to release triggers cleanable, which frees the native object.
        if (callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
    // rustCallAsync is given the future with its poll, complete and free functions and a string
    // lifter, and its result is cast to a nullable String.
    val text = rustCallAsync(
        future,
        UniffiLib.INSTANCE::ffi_livekit_ffi_rust_future_poll_rust_buffer,
        FutureCompleteRustBufferAlt.INSTANCE,
        UniffiLib.INSTANCE::ffi_livekit_ffi_rust_future_free_rust_buffer,
        RustBufferStringLifter.INSTANCE,
        FfiException.ffiHandle
    ) as String?
    return text?.toByteArray(Charsets.UTF_8)
}
