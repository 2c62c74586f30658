/*
 * Starts a byte stream through the native outgoing data stream manager and suspends until the
 * native future completes. Targets are mapped to raw values and packed with the request fields
 * into a StreamPayload. The native call is made while holding a counted reference on the manager
 * handle.
 */
package unnamed

import io.livekit.ffi.UniffiLib
import java.util.ArrayList

class DataStreamSender(
    private val manager: DataStreamManager,
    private val request: StreamRequest,
) {
    suspend fun send(): Any? {
        val streamManager = DataStreamManager.loadFfiHandle(manager)
        val targets = request.targets
        val recipients = ArrayList<Any?>(collectionSizeOrDefault(targets, 10))
        val it = targets.iterator()
        // Every target must be a DataChunk; any other element throws ClassCastException.
        while (it.hasNext()) recipients.add((it.next() as DataChunk).value)
        val length = request.totalLength
        val totalLength = if (length != null) CountEntry(length) else null
        val options = StreamPayload(request.topic, request.attributes, recipients, request.streamId, request.contentType, request.name, totalLength, request.enabled, null)
        val counter = streamManager.refCount
        val tmpSrcHaveCleaner = streamManager.cleanable
        // Take a call reference; fails once the handle is destroyed.
        while (true) {
            val j = counter.get()
            if (j == 0L) {
                error(io.livekit.ffi.OutgoingDataStreamManager::class.java.simpleName + " object has already been destroyed")
            }
            if (j == Long.MAX_VALUE) error(io.livekit.ffi.OutgoingDataStreamManager::class.java.simpleName + " call counter would overflow")
            // If another thread changed the count between read and update, compareAndSet fails and
            // the loop retries.
            if (counter.compareAndSet(j, j + 1)) break
        }
        val future = try {
            val cloneHandle = streamManager.cloneHandle()
            UniffiLib.INSTANCE.uniffi_livekit_ffi_fn_method_outgoingdatastreammanager_stream_bytes(cloneHandle, io.livekit.ffi.LiftHelper.lower(io.livekit.ffi.RoomOptionsConverter.INSTANCE, options))
        } finally {
            // The reference is released even if lowering or the call throws; when it was the last
            // one, the cleaner frees the handle.
            val exit = counter.decrementAndGet()
            if (exit == 0L && tmpSrcHaveCleaner != null) {
                tmpSrcHaveCleaner.clean()
            }
        }
        return io.livekit.ffi.rustCallAsync(future, PollCallbacks.streamBytes, CompleteCallbacks.streamBytes, FutureCallbacks.free, FutureCallbacks.lift, FfiException.errorHandler)
    }
}
