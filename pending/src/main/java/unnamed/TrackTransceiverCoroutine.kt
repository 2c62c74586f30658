/*
 * Stores in the holder the result of the transport's g call for the track and transceiver init,
 * then returns that stored value.
 */
package unnamed

import io.livekit.android.room.participant.LocalParticipant
import livekit.org.webrtc.RtpTransceiver

private suspend fun trackTransceiverCoroutine(owner: LocalParticipant, trackSource: TrackHandle, init: RtpTransceiver.RtpTransceiverInit, result: DisplayNameHolder) = result.apply { value = owner.transport.g(trackSource.getTrack(), init) }.value
