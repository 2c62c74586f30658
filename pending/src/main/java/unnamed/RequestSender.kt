/*
 * Sends a track request through the engine and suspends until the continuation stored under
 * requestId is resumed. The TrackRequest builder is filled with requestId, sid, source, metadata
 * and defaults, then wrapped in a RequestMessage and passed to sendRequest.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.protobuf.GeneratedMessageLite

class RequestSender(private val room: io.livekit.android.room.RTCEngine, private val requestId: String, private val sid: String, private val source: TrackSource, private val metadata: String?, private val builder: GeneratedMessageLite.Builder<*, *>) {
    suspend fun send(): Any = suspendCancellableCoroutine<Any> { continuation ->
        synchronized(room.n) {
            room.n[requestId] = continuation
        }
        continuation.invokeOnCancellation(ScopedEffect(room, requestId, continuation, 6))
        val client = room.a
        // Each direct write to builder.instance has its own prepare() call before it; keep that
        // pairing when adding fields.
        builder.prepare()
        TrackRequest.setRequestId(builder.instance as TrackRequest, requestId)
        builder.prepare()
        TrackRequest.setSid(builder.instance as TrackRequest, sid)
        builder.prepare()
        TrackRequest.setSource(builder.instance as TrackRequest, source)
        // Null metadata clears the field, so a reused builder carries no earlier value.
        if (metadata != null) {
            builder.prepare()
            TrackRequest.setMetadata(builder.instance as TrackRequest, metadata)
        } else {
            builder.prepare()
            TrackRequest.clearMetadata(builder.instance as TrackRequest)
        }
        builder.prepare()
        TrackRequest.applyDefaults(builder.instance as TrackRequest)
        val messageBuilder = RequestMessage.newBuilder()
        messageBuilder.prepare()
        RequestMessage.setRequest(messageBuilder.instance as RequestMessage, builder.build() as TrackRequest)
        client.sendRequest(messageBuilder.build() as RequestMessage)
    }
}
