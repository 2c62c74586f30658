/*
 * Writes one payload to a native stream writer and suspends until the write completes. Kind 0
 * treats the handle as a byte writer and the payload as a ByteArray; every other kind treats them
 * as a text writer and a String. Both branches follow the same order: take a reference on the
 * writer, start the native write while holding it, release the reference, then await the returned
 * future. A payload of the wrong type fails the cast before any native call is made.
 */
package unnamed

import io.livekit.ffi.ByteStreamWriter
import io.livekit.ffi.RustBuffer
import io.livekit.ffi.TextStreamWriter
import io.livekit.ffi.UniffiLib

import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

suspend fun streamWrite(handle: ManagedHandle, payload: Any) {
    when (handle.kind) {
        0 -> {
            val bytes = payload as ByteArray

            var done = handle.handle as ByteStreamWriter

            var state = done.refCount

            var cleaner = done.cleanable
            // Spins until the reference count is raised by exactly one. A count of 0 means the
            // writer is already destroyed, and Long.MAX_VALUE would overflow, so both throw
            // instead of retrying.
            while(true) {

                val old = state.get()
                if (old == 0L) throw IllegalStateException("${ByteStreamWriter::class.java.simpleName} object has already been destroyed")
                if (old == Long.MAX_VALUE) throw IllegalStateException("${ByteStreamWriter::class.java.simpleName} call counter would overflow")

                val new = old + 1
                if (state.compareAndSet(old, new)) break
            }

            // The native write returns a future handle rather than a result, so nothing is awaited
            // while the reference is held.
            val value_ = try {
                val newHandle = done.uniffiCloneHandle()
                val payloadBytes = uniffi.livekit_common.FfiConverterBytes.INSTANCE.lower(bytes)

                UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_bytestreamwriter_write(newHandle, payloadBytes)


            } finally {
                // Drops the reference taken above even if lowering or the native call throws;
                // whoever brings the count to zero runs the cleaner.
                if (state.decrementAndGet() == 0L) {
                    cleaner?.clean()
                }
            }


            // Polls the future until it completes, then frees it and discards the empty result; a
            // native failure is mapped through the FfiException handler.
            io.livekit.ffi.rustCallAsync(value_, FuturePollFunctions.pollByteWrite, FfiCompletionHandler.VOID_COMPLETE_2, MultiStepFunction.releaseVoidFutureSecond, MultiStepFunction.ignoreValueSecond, FfiException.ffiHandle)

        }

        else -> {
            val text = payload as String

            val writer = handle.handle as TextStreamWriter

            val refCount = writer.refCount
            val cleanable = writer.cleanable

            while (true) {
                val current = refCount.get()
                if (current == 0L) {
                    throw IllegalStateException("${TextStreamWriter::class.java.simpleName} object has already been destroyed")
                }
                if (current == Long.MAX_VALUE) {
                    throw IllegalStateException("${TextStreamWriter::class.java.simpleName} call counter would overflow")
                }
                if (refCount.compareAndSet(current, current + 1)) {
                    break
                }
            }

            val result = try {
                val primaryHandle = writer.uniffiCloneHandle()

                val encoder = kotlin.text.Charsets.UTF_8.newEncoder()

                // With REPORT, text that cannot be encoded, such as an unpaired surrogate, makes
                // encode throw rather than silently substituting bytes.
                encoder.onMalformedInput(CodingErrorAction.REPORT)

                val buffer = encoder.encode(CharBuffer.wrap(text))

                // limit() is the encoded byte count, so "héllo" gives a 6-byte native buffer
                // because é takes two bytes in UTF-8.
                val rustBytes = io.livekit.ffi.RustBufferCompanion.alloc(buffer.limit().toLong())

                rustBytes.asByteBuffer().put(buffer)

                UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_textstreamwriter_write(primaryHandle, rustBytes)
            } finally {
                if (refCount.decrementAndGet() == 0L) {
                    cleanable?.clean()
                }


            }


            // Awaited the same way as the byte branch, but with the text writer's poll function.
            io.livekit.ffi.rustCallAsync(result, FuturePollFunctions.pollTextWrite,  FfiCompletionHandler.VOID_COMPLETE_5, TransitionLambda.freeVoidFutureC, TransitionLambda.unitResultC, FfiException.ffiHandle)

        }
    }
}
