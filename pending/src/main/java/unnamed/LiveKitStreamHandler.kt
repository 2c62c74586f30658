/*
 * Handles a remote participant opening a byte or text data stream and passes the stream to the
 * handler registered for its topic in the DataStreamManager. Each open method first pins the
 * native reader by raising its refCount with compare-and-set. It then calls the native info
 * function and releases the count, running the cleaner if the count reaches zero. The returned
 * info is lifted into stream details, and its encryption type is mapped to metadata. If no handler
 * exists for the topic, the event is logged and the reader destroyed; otherwise a coroutine on the
 * manager's scope gets the callback, metadata, manager, reader and participant id.
 */
package unnamed

import io.livekit.ffi.ByteStreamReader
import io.livekit.ffi.TextStreamReader
import io.livekit.ffi.UniffiLib
import io.livekit.ffi.UniffiRustCallStatus
import livekit.LivekitModels.Encryption.Type as EncryptionType
import kotlinx.coroutines.launch

class LiveKitStreamHandler(private val manager: DataStreamManager) : StreamHandler {

    /**
     * Throws IllegalStateException if the reader is already destroyed or its counter is at
     * Long.MAX_VALUE; otherwise it hands the stream off or drops it.
     */
    override fun onByteStreamOpened(reader: ByteStreamReader, participantId: String) {
        val cleanable = reader.cleanable
        // Hold a reference on the native reader while its info is read.
        while (true) {
            val callCounter = reader.refCount
            val count = callCounter.get()
            // A zero count means the reader has been destroyed, so no native call may be made; the
            // loop exits to the throw below.
            if (count == 0L) {
                break
            }
            // Refusing to increment at Long.MAX_VALUE keeps the counter from wrapping to a
            // negative value.
            if (count == Long.MAX_VALUE) {
                throw IllegalStateException(ByteStreamReader::class.java.simpleName + " call counter would overflow")
            }
            // The compare-and-set succeeds only if no other thread changed the count since it was
            // read; on failure the loop rereads and retries. For example, reading 1 and succeeding
            // leaves 2 while the native call runs.
            if (callCounter.compareAndSet(count, count + 1L)) {
                val buffer = try {
                    val pointer = reader.uniffiCloneHandle()
                    val status = UniffiRustCallStatus()
                    val result = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_bytestreamreader_info(pointer, status)
                    // Throws if the native side reported an error in the status, so a failed call
                    // never reaches the lift below.
                    io.livekit.ffi.RustCallChecker.check(io.livekit.ffi.UnexpectedCallErrorLifter.INSTANCE, status)
                    result
                } finally {
                    // Runs whether or not the call threw; if this decrement brings the count to
                    // zero, this thread is the last holder and runs the cleaner.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                val info = io.livekit.ffi.LiftHelper.lift<Any>(io.livekit.ffi.ByteStreamInfoConverter.INSTANCE, buffer) as ByteStreamDetails
                // The native encryption enum is mapped by ordinal position, so any ordinal above 2
                // throws NoWhenBranchMatchedException.
                val encryption = when (info.encryptionType.ordinal) {
                    0 -> EncryptionType.NONE
                    1 -> EncryptionType.GCM
                    2 -> EncryptionType.CUSTOM
                    else -> throw NoWhenBranchMatchedException()
                }
                val meta = ByteStreamMeta(
                    id = info.id,
                    topic = info.topic,
                    timestampMs = info.timestampMs,
                    totalLength = info.totalLength?.toLong(),
                    attributes = info.attributes,
                    mimeType = info.mimeType,
                    name = info.name,
                    encryptionType = encryption,
                )
                // Handlers are looked up by the exact topic string, and a stream on a topic with
                // no handler is dropped.
                val callback = manager.byteStreams[info.topic]
                if (callback == null) {
                    // The message is only built and written when LogLevels.compare(4, 7) is
                    // non-negative.
                    if (LogLevels.compare(4, 7) >= 0) {
                        LogWriter.write(
                            4,
                            "Received byte stream for topic \"${info.topic}\", but no handler was found. Ignoring. (stream ${info.id} from $participantId)",
                            null,
                        )
                    }
                    // Nothing will read this stream, so the reader is destroyed here instead of
                    // being left open.
                    reader.destroy()
                    return
                }
                // The handler runs in a new coroutine on manager.scope, so this callback returns
                // without waiting for the stream to be read.
                manager.scope.launch(
                    block = StreamHandlerLaunch(ByteStreamHandlerCall(callback, meta, manager, reader, participantId), null),
                )
                return
            }
        }
        // Reached only after the loop saw a zero count.
        throw IllegalStateException(ByteStreamReader::class.java.simpleName + " object has already been destroyed")
    }

    /**
     * Does the same as onByteStreamOpened, but the checks are the other way round: a zero count
     * throws at once, and Long.MAX_VALUE leaves the loop to throw the overflow error below.
     */
    override fun onTextStreamOpened(reader: TextStreamReader, participantId: String) {
        val cleanable = reader.cleanable
        // Hold a reference on the native reader while its info is read.
        while (true) {
            val callCounter = reader.refCount
            val count = callCounter.get()
            if (count == 0L) {
                throw IllegalStateException(TextStreamReader::class.java.simpleName + " object has already been destroyed")
            }
            if (count == Long.MAX_VALUE) {
                break
            }
            if (callCounter.compareAndSet(count, count + 1L)) {
                val buffer = try {
                    val pointer = reader.uniffiCloneHandle()
                    val status = UniffiRustCallStatus()
                    val result = UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_textstreamreader_info(pointer, status)
                    io.livekit.ffi.RustCallChecker.check(io.livekit.ffi.UnexpectedCallErrorLifter.INSTANCE, status)
                    result
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable?.clean()
                    }
                }
                val info = io.livekit.ffi.LiftHelper.lift<Any>(io.livekit.ffi.ParticipantConverter.INSTANCE, buffer) as TextStreamDetails
                val encryption = when (info.encryptionType.ordinal) {
                    0 -> EncryptionType.NONE
                    1 -> EncryptionType.GCM
                    2 -> EncryptionType.CUSTOM
                    else -> throw NoWhenBranchMatchedException()
                }
                // The topic and id used for lookup and logging below come from the metadata built
                // by TextStreamMapper, not from the raw info.
                val meta = TextStreamMapper.map(info, encryption)
                val callback = manager.textStreams[meta.topic]
                if (callback == null) {
                    if (LogLevels.compare(4, 7) >= 0) {
                        LogWriter.write(
                            4,
                            "Received text stream for topic \"${meta.topic}\", but no handler was found. Ignoring. (stream ${meta.id} from $participantId)",
                            null,
                        )
                    }
                    reader.destroy()
                    return
                }
                manager.scope.launch(
                    block = StreamHandlerLaunch(TextStreamHandlerCall(callback, meta, manager, reader, participantId), null),
                )
                return
            }
        }
        // Reached only when the counter was at Long.MAX_VALUE.
        throw IllegalStateException(TextStreamReader::class.java.simpleName + " call counter would overflow")
    }

    override fun onStreamClosed(streamId: String, message: String?) {
    }
}
