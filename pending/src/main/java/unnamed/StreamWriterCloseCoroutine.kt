/*
 * Closes a native byte or text stream writer held by a ManagedHandle, optionally with a reason,
 * and suspends until the native close finishes. Kind 0 selects the byte writer and any other kind
 * the text writer; a null message picks the plain close call, a non-null one the with-reason call.
 * Each of the four branches keeps the same order: reserve a slot on the writer's shared call
 * counter, start the native call to get a future, release the slot, then hand the future and its
 * poll, complete, free and lift callbacks to rustCallAsync.
 */
package unnamed

import io.livekit.ffi.ByteStreamWriter
import io.livekit.ffi.rustCallAsync
import io.livekit.ffi.TextStreamWriter
import io.livekit.ffi.RustBufferCompanion
import io.livekit.ffi.UniffiLib
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction

// Each native call pins the writer through its call counter and releases it afterwards;
// the returned future is then awaited.
public suspend fun ManagedHandle.closeStreamWriter(message: String?) {
    // Each branch casts the stored handle, so a kind that does not match the handle's real type
    // throws ClassCastException here.
    when (this.kind) {
        0 -> {
            val writer = this.handle as ByteStreamWriter
            val cleaner = writer.cleanable
            val counter = writer.refCount
            // Only null skips the reason; an empty string still takes the with-reason path and
            // sends a zero-length buffer.
            if (message == null) {
                // The compare-and-set loop retries whenever another thread changed the counter
                // between get and set. A count of 0 means the writer was already released, so the
                // call is refused rather than reviving it, and Long.MAX_VALUE is refused so the
                // increment cannot wrap. For example, a count of 1 becomes 2 here and returns to 1
                // in the finally block.
                while (true) {
                    val c = counter.get()
                    if (c == 0L) throw IllegalStateException("${ByteStreamWriter::class.java.simpleName} object has already been destroyed")
                    if (c == Long.MAX_VALUE) throw IllegalStateException("${ByteStreamWriter::class.java.simpleName} call counter would overflow")
                    if (counter.compareAndSet(c, c + 1L)) break
                }
                // The slot is released before awaiting, so the counter stays raised only while the
                // handle is cloned and the native call is started.
                val future = try {
                    val handle = writer.uniffiCloneHandle()
                    UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_bytestreamwriter_close(handle)
                } finally {
                    // If a concurrent release lowered the count while this call held its slot,
                    // this decrement may be the one that reaches 0, and this thread then runs the
                    // cleaner.
                    val value = counter.decrementAndGet()
                    if (value == 0L) cleaner?.clean()
                }
                // The close callbacks for the byte writer are paired with this future, and
                // CloseErrorHandler.instance is passed for the error path.
                rustCallAsync(
                    future,
                    FuturePollCallbacks.byteWriterClose,
                    FutureCompleteCallbacks.byteWriterClose,
                    ByteWriterCallbacks.closeFree,
                    ByteWriterCallbacks.closeLift,
                    CloseErrorHandler.instance
                )
            } else {
                while (true) {
                    val c = counter.get()
                    if (c == 0L) throw IllegalStateException("${ByteStreamWriter::class.java.simpleName} object has already been destroyed")
                    if (c == Long.MAX_VALUE) throw IllegalStateException("${ByteStreamWriter::class.java.simpleName} call counter would overflow")
                    if (counter.compareAndSet(c, c + 1L)) break
                }
                val future = try {
                    val handle = writer.uniffiCloneHandle()
                    // The encoder reports malformed input instead of replacing it, so a message
                    // with an unpaired surrogate throws CharacterCodingException; because this
                    // runs inside the try, the slot is still released.
                    val buffer = Charsets.UTF_8.newEncoder().apply {
                        onMalformedInput(CodingErrorAction.REPORT)
                    }.encode(CharBuffer.wrap(message))
                    // The native buffer is sized by encoded bytes, not characters: "héllo" has 5
                    // characters but 6 UTF-8 bytes, so limit() is 6.
                    val item = RustBufferCompanion.alloc(buffer.limit().toLong())
                    item.asByteBuffer().put(buffer)
                    UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_bytestreamwriter_close_with_reason(handle, item)
                } finally {
                    val value = counter.decrementAndGet()
                    if (value == 0L) cleaner?.clean()
                }
                rustCallAsync(
                    future,
                    FuturePollCallbacks.byteWriterCloseWithReason,
                    FutureCompleteCallbacks.byteWriterCloseWithReason,
                    ByteWriterCallbacks.closeWithReasonFree,
                    ByteWriterCallbacks.closeWithReasonLift,
                    CloseErrorHandler.instance
                )
            }
        }
        else -> {
            // Every kind other than 0 lands here, not only one specific value.
            val writer = this.handle as TextStreamWriter
            val cleaner = writer.cleanable
            val counter = writer.refCount
            if (message == null) {
                while (true) {
                    val c = counter.get()
                    if (c == 0L) throw IllegalStateException("${TextStreamWriter::class.java.simpleName} object has already been destroyed")
                    if (c == Long.MAX_VALUE) throw IllegalStateException("${TextStreamWriter::class.java.simpleName} call counter would overflow")
                    if (counter.compareAndSet(c, c + 1L)) break
                }
                val future = try {
                    val handle = writer.uniffiCloneHandle()
                    UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_textstreamwriter_close(handle)
                } finally {
                    val value = counter.decrementAndGet()
                    if (value == 0L) cleaner?.clean()
                }
                rustCallAsync(
                    future,
                    FuturePollCallbacks.textWriterClose,
                    FutureCompleteCallbacks.textWriterClose,
                    TextWriterCallbacks.closeFree,
                    TextWriterCallbacks.closeLift,
                    CloseErrorHandler.instance
                )
            } else {
                while (true) {
                    val c = counter.get()
                    if (c == 0L) throw IllegalStateException("${TextStreamWriter::class.java.simpleName} object has already been destroyed")
                    if (c == Long.MAX_VALUE) throw IllegalStateException("${TextStreamWriter::class.java.simpleName} call counter would overflow")
                    if (counter.compareAndSet(c, c + 1L)) break
                }
                val future = try {
                    val handle = writer.uniffiCloneHandle()
                    val buffer = Charsets.UTF_8.newEncoder().apply {
                        onMalformedInput(CodingErrorAction.REPORT)
                    }.encode(CharBuffer.wrap(message))
                    val item = RustBufferCompanion.alloc(buffer.limit().toLong())
                    item.asByteBuffer().put(buffer)
                    UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_textstreamwriter_close_with_reason(handle, item)
                } finally {
                    val value = counter.decrementAndGet()
                    if (value == 0L) cleaner?.clean()
                }
                rustCallAsync(
                    future,
                    FuturePollCallbacks.textWriterCloseWithReason,
                    FutureCompleteCallbacks.textWriterCloseWithReason,
                    TextWriterCallbacks.closeWithReasonFree,
                    TextWriterCallbacks.closeWithReasonLift,
                    CloseErrorHandler.instance
                )
            }
        }
    }
}
