package unnamed

import io.livekit.ffi.K
import io.livekit.ffi.TextStreamReader
import io.livekit.ffi.UniffiLib
import io.livekit.ffi.V
import io.livekit.ffi.W

suspend fun TextStreamReaderReadBytes(reader: TextStreamReader): ByteArray? {
    val callCounter = reader.d
    val cleanable = reader.b
    // Reserve a call on the native object so it cannot be freed while the call runs
    do {
        val count = callCounter.get()
        if (count == 0L) {
            throw IllegalStateException(TextStreamReader::class.java.simpleName + " object has already been destroyed")
        }
        if (count == Long.MAX_VALUE) {
            throw IllegalStateException(TextStreamReader::class.java.simpleName + " call counter would overflow")
        }
    } while (!callCounter.compareAndSet(count, count + 1))
    val future = try {
        UniffiLib.a.uniffi_livekit_ffi_fn_method_textstreamreader_next(reader.c())
    } finally {
        // Release the reservation even if the call throws; the last release runs the cleaner.
        if (callCounter.decrementAndGet() == 0L) {
            cleanable?.clean()
        }
    }
    // Suspends until the future completes; a null string yields null, not an empty array.
    val text = K.b(
        future,
        rustFuturePollBuffer,
        V.a,
        rustFutureFreeBuffer,
        W.a,
        RustCallErrorHandler
    ) as String?
    return text?.toByteArray(Charsets.UTF_8)
}
