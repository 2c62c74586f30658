package unnamed

import io.livekit.ffi.X
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelSessionAction(
    private val action: (PublisherEventBridge, SessionToken) -> Unit,
    private val events: EventPublisher,
    private val room: Room,
    private val stream: X,
    private val token: String
) : () -> Unit {
    /**
     * Each call creates a fresh read task, channel and pump, so repeated calls run independent
     * streams.
     */
    override fun invoke() {
        val readTask = StreamReadTask(stream)
        // Unbounded buffer between the stream pump running in the room's scope and the bridge
        val channel = Channel<Any?>(Channel.UNLIMITED)
        // The unlimited buffer means the pump's sends never suspend, even before the bridge starts
        // reading.
        room.scope.launch(block = StreamPump(room, channel, stream, readTask))
        val bridge = PublisherEventBridge(events, channel)
        action(bridge, SessionToken(token))
    }
}
