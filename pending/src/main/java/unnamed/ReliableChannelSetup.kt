/*
 * Opens the "_reliable" data channel, wires an observer and a holder to it and the room, and
 * starts a collector job for the holder.
 */
package unnamed

import kotlinx.coroutines.launch
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.PeerConnection

suspend fun PeerConnection.setupReliableChannel(
    init: DataChannel.Init,
    room: io.livekit.android.room.RTCEngine
): DataChannel {
    val createdChannel = createDataChannel("_reliable", init)
    val observer = RoomDataChannelObserver(
        room = room,
        channel = createdChannel
    )
    val holder = DataChannelHolder(
        channel = createdChannel,
        observer = observer,
        logging = room.d
    )
    room.C = holder
    createdChannel.f(holder)
    // A job from an earlier setup is cancelled before the new collector is stored, so repeated
    // setups do not leave older collectors running alongside the new one.
    val previousJob = room.D
    previousJob?.cancel()
    room.D = room.M.launch {
        ChannelCollector(holder, room)
    }
    return createdChannel
}
