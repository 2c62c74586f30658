/*
 * Forwards a track publication to the room client's addTrack with the session handle's id, the
 * track name, a mapped track type, the options' stream and the request builder, and returns
 * whatever addTrack returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import io.livekit.android.room.participant.TrackPublishOptions
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.SimulcastTrackInfo
import io.livekit.android.room.track.TrackPublication
import livekit.LivekitModels.TrackType
import livekit.LivekitRtc.AddTrackRequest
import unnamed.IllegalStateFailure as UnmatchedBranchException

// Publishes a track through the room client, mapping the track's kind to its track type.
suspend fun publishRoomTrack(room: LocalParticipant, session: SimulcastTrackInfo, trackInfo: TrackPublication, options: TrackPublishOptions, callback: AddTrackRequest.Builder): Any? {
    return room.roomClient.addTrack(
        session.handle.id(),
        trackInfo.name,
        when (StringFormats.ordinal(trackInfo.kind)) {
            // Kind ordinals 0, 1 and 2 become AUDIO, VIDEO and UNRECOGNIZED; any other ordinal
            // throws IllegalStateFailure.
            0 -> TrackType.AUDIO
            1 -> TrackType.VIDEO
            2 -> TrackType.UNRECOGNIZED
            else -> throw UnmatchedBranchException(false)
        },
        options.stream,
        callback,
    )
}
