/*
 * Creates the data channel on a peer connection and wraps it in a holder with an observer. It
 * installs that holder as the track state's channel and writer, clears the pending buffer,
 * restarts the receive job, and returns the channel.
 */
package unnamed

import io.livekit.android.room.RTCEngine
import kotlinx.coroutines.launch
import livekit.org.webrtc.DataChannel
import livekit.org.webrtc.PeerConnection

class CreateDataTrackCoroutine(private val config: DataChannel.Init, private val room: RTCEngine) : suspend (PeerConnection) -> DataChannel {
    override suspend fun invoke(peerConnection: PeerConnection): DataChannel {
        val label = "_data_track"
        val dataChannel = peerConnection.createDataChannel(label, config)
        val holder = DataChannelHolder(dataChannel, RoomDataChannelObserver(room, dataChannel), room.d)
        dataChannel.registerObserver(holder)
        val trackState = room.B
        val scope = room.M
        trackState.channel = holder
        val sender = trackState.sender
        sender.writer = DataChannelWriter(holder)
        (sender.pending as MessageBuffer).clear()
        // Restart the receive loop on the new channel.
        trackState.receiveJob?.cancel()
        // Cancelling the previous job before this launch keeps a single collector reading into
        // trackState.
        trackState.receiveJob = scope.launch(block = DataChannelCollector(holder, trackState))
        return dataChannel
    }
}
