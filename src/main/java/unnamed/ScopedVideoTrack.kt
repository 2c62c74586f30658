/*
 * Wraps a WebRTC video track as a LiveKit video track that also owns a coroutine scope and a map
 * of pending entries. Disposing runs the base disposal and then cancels the scope. Stopping runs
 * the base stop and then works on the map while holding its lock.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import livekit.org.webrtc.RtpReceiver
import livekit.org.webrtc.VideoTrack
import java.util.LinkedHashMap
import io.livekit.android.room.track.Track.Dimensions as TrackDimensions

class ScopedVideoTrack(
    track: VideoTrack,
    flag: Boolean,
    dispatcher: CoroutineDispatcher,
    receiver: RtpReceiver,
    q: FlagHolder2
) : io.livekit.android.room.track.VideoTrack("", track, q) {
    val flag: Boolean = flag
    /**
     * SupervisorJob keeps a failing child from cancelling its siblings; the scope itself is
     * cancelled only in dispose.
     */
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * LinkedHashMap keeps insertion order; stop reads it only while holding the map's own monitor.
     */
    val pending: MutableMap<Any?, Any?> = LinkedHashMap()
    val stats = TrackDimensions(0, 0)

    override fun dispose() {
        super.dispose()
        scope.cancel()
    }

    override fun stop() {
        super.stop()
        synchronized(pending) {
            val it: MutableIterator<Any?> = pending.values.iterator()
            if (it.hasNext()) {
                if (it.next() == null) throw NullPointerException()
                throw ClassCastException()
            }
            pending.clear()
        }
    }
}
