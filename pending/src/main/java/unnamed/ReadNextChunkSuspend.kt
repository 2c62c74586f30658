package unnamed

import io.livekit.ffi.UniffiLib

import java.util.concurrent.atomic.AtomicLong

suspend fun ReadNextChunkSuspend(reader: io.livekit.ffi.c): Any? {
    val callCounter: AtomicLong = reader.d
    val cleanup = reader.b
    // Reserve a call slot so the native object is not freed while in use.
    var current: Long
    // Retries until the increment wins; zero means destroyed, and MAX_VALUE would overflow.
    do {
        current = callCounter.get()
        if (current == 0L) {
            throw IllegalStateException(io.livekit.ffi.c::class.java.simpleName + " object has already been destroyed")
        }
        if (current == Long.MAX_VALUE) {
            throw IllegalStateException(io.livekit.ffi.c::class.java.simpleName + " call counter would overflow")
        }
    } while (!callCounter.compareAndSet(current, current + 1L))
    val future = try {
        UniffiLib.a.uniffi_livekit_ffi_fn_method_bytestreamreader_next(reader.c())
    } finally {
        // Whichever caller drops the count to zero runs cleanup, after the future is obtained.
        if (callCounter.decrementAndGet() == 0L && cleanup != null) {
            cleanup.release()
        }
    }
    return io.livekit.ffi.K.b(
        future,
        RustFuturePoller,
        io.livekit.ffi.a.a,
        SharedCallbacks.freeFuture,
        io.livekit.ffi.b.a,
        StreamErrorHandler
    )
}
